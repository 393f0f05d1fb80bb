// Library alias: the app's generated Glide request builder (GlideRequest<Drawable>) under the name
// app.imageloading.ImageRequest (I = into); implemented by u3.e_2.
package app.imageloading;

import android.widget.ImageView;

/** Request builder of the app's generated Glide API. */
public interface ImageRequest {
    Object I(ImageView view);
}
