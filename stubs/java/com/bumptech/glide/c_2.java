// Library alias: com.bumptech.glide.Glide under its short name c_2 (a = Glide.get, w = the request-manager
// retriever with d = get(FragmentActivity) and e = get(Fragment), static d = Glide.with(Context)).
package com.bumptech.glide;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.manager.RequestManagerRetriever;

/** Glide entry point. */
public final class c_2 {
    public final Retriever w;

    private c_2(Glide glide) {
        this.w = new Retriever(glide.getRequestManagerRetriever());
    }

    public static c_2 a(Context context) {
        return new c_2(Glide.get(context));
    }

    public static RequestManager d(Context context) {
        return Glide.with(context);
    }

    /** RequestManagerRetriever with its short-named getters. */
    public static final class Retriever {
        private final RequestManagerRetriever retriever;

        Retriever(RequestManagerRetriever retriever) {
            this.retriever = retriever;
        }

        public RequestManager d(FragmentActivity activity) {
            return retriever.get(activity);
        }

        public RequestManager e(Fragment fragment) {
            return retriever.get(fragment);
        }
    }
}
