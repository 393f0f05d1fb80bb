// Two roles under one R8 name, so the class lives with the app's code: the app's grid column count
// (y), and a thin alias of io.reactivex.rxjava3.core.Single (J = subscribeOn, D = observeOn,
// H = subscribe) with Exceptions.throwIfFatal (K) and Kotlin's Result.throwOnFailure (L), handing on
// to the real libraries.
package com.google.android.gms.internal.measurement;

import android.app.Activity;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.exceptions.Exceptions;

import kotlin.ResultKt;

public class h5_2 {
    public final Single source;

    public h5_2(Single source) {
        this.source = source;
    }

    public final h5_2 J(Object scheduler) {
        return new h5_2(source.subscribeOn((Scheduler) scheduler));
    }

    public final h5_2 D(Object scheduler) {
        return new h5_2(source.observeOn((Scheduler) scheduler));
    }

    public final void H(Object observer) {
        source.subscribe((SingleObserver) observer);
    }

    public static void K(Throwable error) {
        Exceptions.throwIfFatal(error);
    }

    public static void L(Object result) {
        ResultKt.throwOnFailure(result);
    }

    /**
     * Columns of a media grid for the screen width: 142 dp poster cells beside the 300 dp category
     * list when {@code posters}, 260 dp history cells across the screen otherwise; at least two.
     */
    public static int y(Activity activity, boolean posters) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        float widthDp = metrics.widthPixels / metrics.density;
        return Math.max(2, (int) (posters ? (widthDp - 300f) / 142f : widthDp / 260f));
    }

    /**
     * Keeps a phone's poster grid at as many 150 dp columns (a 142 dp cell and its spacing) as its
     * own width holds, at least one.
     */
    public static void fit(RecyclerView grid) {
        grid.addOnLayoutChangeListener((view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) ->
                ((GridLayoutManager) grid.getLayoutManager()).setSpanCount(
                        Math.max(1, (int) ((right - left) / view.getResources().getDisplayMetrics().density / 150f))));
    }
}
