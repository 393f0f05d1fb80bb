// Library alias: the app's generated Glide request builder (GlideRequest) under its short name u3.e_2
// (Q = placeholder, O = error, c = centerCrop, I = into).
package u3;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.target.ViewTarget;

/** RequestBuilder with short-named options. */
public class e_2<T> extends RequestBuilder<T> implements app.imageloading.ImageRequest {
    public e_2(Glide glide, RequestManager requestManager, Class<T> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    public e_2<T> Q(int resourceId) {
        return (e_2<T>) placeholder(resourceId);
    }

    public e_2<T> O(int resourceId) {
        return (e_2<T>) error(resourceId);
    }

    public e_2<T> c() {
        return (e_2<T>) centerCrop();
    }

    @Override
    public ViewTarget<ImageView, T> I(ImageView view) {
        return into(view);
    }
}
