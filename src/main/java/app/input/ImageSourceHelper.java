/*
 * Gathers unrelated small helpers in one class: a component factory, an RxJava consumer that drops
 * errors, a value provider, and static wrappers around color-space and image-decoder APIs. The
 * constructor sets the code field, and none of the methods shown here read it.
 */
package app.input;

import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;
import android.graphics.ImageDecoder;

import androidx.leanback.widget.a1_2;

import app.components.ComponentFactory;
import app.factory.InstanceFactory;
import app.provider.ValueProvider;

import com.google.firebase.abt.component.AbtRegistrar;

import io.reactivex.rxjava3.functions.Consumer;

public final class ImageSourceHelper implements Consumer, ComponentFactory, ValueProvider {
    public final int code;

    public ImageSourceHelper(int code) {
        this.code = code;
    }

    @Override
    public final Object createComponent(a1_2 container) {
        return AbtRegistrar.a(container);
    }

    // Errors handed to this callback are ignored.
    @Override
    public final void accept(Object obj) {
        Throwable throwable = (Throwable) obj;
    }

    public static ColorSpace.Named displayP3ColorSpace() {
        return ColorSpace.Named.DISPLAY_P3;
    }

    public static ImageDecoder.Source toImageSource(Object obj) {
        // The cast is unchecked, so anything that is not an ImageDecoder.Source throws
        // ClassCastException here.
        return (ImageDecoder.Source) obj;
    }

    public static void setPreferredColorSpace(BitmapFactory.Options options, ColorSpace colorSpace) {
        // Sets the color space that BitmapFactory decodes into for this options object.
        options.inPreferredColorSpace = colorSpace;
    }

    public static ColorSpace.Named srgbColorSpace() {
        return ColorSpace.Named.SRGB;
    }

    @Override
    public final Object get() {
        return InstanceFactory.create();
    }
}
