/*
 * Bundles unrelated callbacks behind two untyped fields, pool and delegate, which most methods
 * cast to the type they expect. A method therefore works only on an instance whose fields hold
 * matching objects, and a mismatch raises ClassCastException. The int constructor prepares either
 * two synchronized weak-keyed maps for notifyListeners or a reusable w_2 for getValueAt.
 */
package app.data.dao;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.ActionMode;
import android.view.Menu;
import android.view.ViewGroup;

import androidx.leanback.widget.a1_2;

import com.google.android.gms.common.api.Status;

import i.z_2;

import i7.w_2;

import j$.util.DesugarCollections;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import q0.e0_2;
import q0.r0_2;

import x2.h0_2;

// The two fields take different roles depending on which constructor was used.
public class BitmapDrawableEncoder implements n4.k_2 {
    public Object pool;
    public Object delegate;

    public BitmapDrawableEncoder(q4.a_2 pool, Object delegate) {
        this.pool = pool;
        this.delegate = delegate;
    }

    /**
     * Ignores its argument. After the int constructor's non-6 branch, delegate is null, so this
     * returns null.
     */
    public Object getValue(w_2 info) {
        return (h0_2) delegate;
    }

    // Copies the values into the shared info object before looking up the value.
    public Object getValueAt(float a, float b, Object f, Object g, float c, float d, float e) {
        // Every call overwrites the single w_2 kept in pool before getValue reads it.
        w_2 info = (w_2) pool;
        info.a = a;
        info.b = b;
        info.f = f;
        info.g = g;
        info.c = c;
        info.d = d;
        info.e = e;
        return getValue(info);
    }

    @Override
    public int c(n4.h_2 options) {
        return 2;
    }

    /**
     * Notifies the wrapped callback first. It then removes the owner's pending P callback, calls
     * b() on any animator still in Q, starts and stores a new one on N, clears M and calls H.
     */
    public void destroyActionMode(m.a_2 mode) {
        a1_2 wrapper = (a1_2) pool;
        ((ActionMode.Callback) wrapper.b).onDestroyActionMode(wrapper.k(mode));
        z_2 owner = (z_2) delegate;
        if (owner.O != null) {
            owner.D.getDecorView().removeCallbacks(owner.P);
        }
        if (owner.N != null) {
            q0.a1_2 running = owner.Q;
            if (running != null) {
                running.b();
            }
            q0.a1_2 animator = r0_2.a(owner.N);
            animator.a(0.0F);
            owner.Q = animator;
            animator.d(new i.q_2(2, this));
        }
        owner.M = null;
        ViewGroup group = owner.T;
        WeakHashMap viewMap = r0_2.a;
        e0_2.c(group);
        owner.H();
    }

    @Override
    public boolean e(Object data, File file, n4.h_2 options) {
        p4.z_2 resource = (p4.z_2) data;
        // Pairs the drawable's bitmap with pool and returns the delegate's write result unchanged.
        return ((w4.b_2) delegate).e(new w4.c_2(((BitmapDrawable) resource.get()).getBitmap(), (q4.a_2) pool), file, options);
    }

    public boolean prepareActionMode(m.a_2 mode, Menu menu) {
        ViewGroup group = ((z_2) delegate).T;
        WeakHashMap viewMap = r0_2.a;
        e0_2.c(group);
        a1_2 wrapper = (a1_2) pool;
        ActionMode.Callback callback = (ActionMode.Callback) wrapper.b;
        m.e_2 wrappedMode = wrapper.k(mode);
        // Wrapped menus are cached per platform menu in wrapper.e, so repeated prepares reuse one
        // n.z_2.
        t.j menus = (t.j) wrapper.e;
        Menu wrappedMenu = (Menu) menus.get(menu);
        if (wrappedMenu == null) {
            wrappedMenu = new n.z_2((Context) wrapper.c, (n.k_2) menu);
            menus.put(menu, wrappedMenu);
        }
        return callback.onPrepareActionMode(wrappedMode, wrappedMenu);
    }

    public void notifyListeners(boolean all, Status status) {
        HashMap firstCopy;
        // Each map is copied under its own lock, so the loops run on snapshots without holding
        // either lock. An entry is selected when all is true or its value is true.
        synchronized ((Map) pool) {
            firstCopy = new HashMap<>((Map) pool);
        }
        HashMap secondCopy;
        synchronized ((Map) delegate) {
            secondCopy = new HashMap<>((Map) delegate);
        }
        for (Map.Entry entry : (Set<Map.Entry>) firstCopy.entrySet()) {
            if (all || (Boolean) entry.getValue()) {
                // any selected entry of the first map fails with a ClassCastException
                entry.getKey().getClass();
                throw new ClassCastException();
            }
        }
        // Reached only when no first-map entry was selected, since the first loop throws on its
        // first selection.
        for (Map.Entry entry : (Set<Map.Entry>) secondCopy.entrySet()) {
            if (!all && !(Boolean) entry.getValue()) {
                continue;
            }
            ((m6.i_2) entry.getKey()).a(new s5.b_2(status));
        }
    }

    /**
     * Variant 6 fills both fields with synchronized WeakHashMaps. Any other value puts a w_2(0) in
     * pool and leaves delegate null.
     */
    public BitmapDrawableEncoder(int variant) {
        switch (variant) {
            case 6:
                pool = DesugarCollections.synchronizedMap(new WeakHashMap<>());
                delegate = DesugarCollections.synchronizedMap(new WeakHashMap<>());
                return;
            default:
                pool = new w_2(0);
                delegate = null;
                return;
        }
    }

    public BitmapDrawableEncoder() {}
}
