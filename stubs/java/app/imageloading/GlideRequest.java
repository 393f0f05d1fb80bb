// Library alias: the app's generated Glide request manager (GlideRequests, a RequestManager) under the name
// app.imageloading.GlideRequest; implemented by u3.f_2, which Glide hands out for every request.
package app.imageloading;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.RequestBuilder;

/** Request manager of the app's generated Glide API (v = load). */
public interface GlideRequest {
    u3.e_2<Drawable> v(String url);

    RequestBuilder<Drawable> load(String url);
}
