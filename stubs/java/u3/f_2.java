// Library alias: the app's generated Glide request manager (GlideRequests) under its short name u3.f_2
// (v = load(String)); every request it starts is a u3.e_2.
package u3;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;

/** RequestManager whose builders are e_2. */
public class f_2 extends RequestManager implements app.imageloading.GlideRequest {
    public f_2(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public <ResourceType> e_2<ResourceType> as(Class<ResourceType> resourceClass) {
        return new e_2<>(glide, this, resourceClass, context);
    }

    @Override
    public e_2<Drawable> load(String url) {
        return (e_2<Drawable>) super.load(url);
    }

    @Override
    public e_2<Drawable> v(String url) {
        return load(url);
    }
}
