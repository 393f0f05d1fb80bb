/*
 * Implements many small callback, factory and layout interfaces in a single class. Each instance
 * forwards every call to the one object held in `target`, cast to whatever type that call expects.
 * The `kind` field is fixed at construction and chooses branches only in `a`, `e` and the
 * single-Int constructor. Every other method assumes the instance was built with a matching
 * target, and a mismatch surfaces as a ClassCastException at the cast. Constructors either store a
 * given target or build one themselves: a map, an atomic counter or flag, or an edit-text helper.
 * The GridLayoutManager methods convert layout indices into child positions by subtracting the
 * manager's `w` offset, and `getItemCount` adds it back.
 */
package app.delegate

import android.content.Context
import android.graphics.Rect
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.util.Base64
import android.util.SparseArray
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.widget.EditText
import r8.androidx.leanback.widget.GridLayoutManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.leanback.widget.a1_2
import androidx.leanback.widget.o_2
import androidx.leanback.widget.y0_2
import androidx.leanback.widget.z0_2
import androidx.lifecycle.f0_2
import androidx.media3.extractor.DefaultExtractorsFactory
import androidx.media3.extractor.Extractor
import androidx.media3.extractor.ExtractorsFactory
import androidx.media3.extractor.mkv.MatroskaExtractor
import androidx.recyclerview.widget.v1_2
import com.evdenix.app.R
import com.evdenix.app.data.model.SeriesCategory
import com.evdenix.app.ui.series.SeriesBaseFragment as SeriesFragment
import com.evdenix.app.ui.series.SeriesLoadTask
import com.evdenix.app.ui.series.SeriesViewModel
import com.google.android.gms.internal.measurement.h5_2
import r8.com.google.android.material.behavior.SwipeDismissBehavior
import r8.com.google.android.material.navigation.NavigationView
import app.delegate.b_2
import app.delegate.c_2
import i.z_2
import i6.l4_2
import i6.v0_2
import i7.j
import j5.g_2
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.Objects
import java.util.WeakHashMap
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.zip.GZIPInputStream
import java.util.zip.ZipInputStream
import k8.e_2
import n.c0_2
import n.i_2
import n.k_2
import n.v_2
import n1.b0_2
import n1.e0_2
import navigation.SettingsMenuListener
import o.n_2
import o.q3_2
import o.u2_2
import p4.l_2
import p7.w_2
import p7.x_2
import player.MkvExtractorWrapper
import q0.r0_2
import r0.r_2
import settings.SettingsFragment
import userinfo.UserInfoFragment
import usersettings.UserSettingsFragment
import vpnsettings.VpnSettingsFragment
import x2.a0_2
import x2.m_2

/**
 * Suppresses unchecked warnings for casts such as the saved state read back as
 * SparseArray<Parcelable> in placeItem.
 */
@Suppress("UNCHECKED_CAST")
class MultiDelegate : g_2, u2_2, i_2, v_2, ExtractorsFactory, v0_2, m6.a_2, f0_2, f.b_2, n_2, ob.b_2,
    m2.b_2, k5.a_2, w_2, r_2, widget.MenuItemClickListener {

    /**
     * Chooses behaviour in `a`, `e` and the single-Int constructor. In the menu methods, 11 routes
     * to a `z_2` target and every other value to an `o.k_2` presenter.
     */
    @JvmField
    val kind: Int

    /**
     * Holds the object that calls are forwarded to. Its runtime type must match the cast in
     * whichever method is called. It is public and mutable, so callers can swap it after
     * construction.
     */
    @JvmField
    var target: Any? = null

    /**
     * Stores both values as given; nothing checks that the target's type fits the kind.
     */
    constructor(kind: Int, target: Any?) {
        this.kind = kind
        this.target = target
    }

    /**
     * For kind 11, only the menu reaches target `p`, and closeAll is dropped. For other kinds, a
     * `c0_2` menu first has `c(false)` called on its `z.k()`. The same menu and flag then go to
     * the presenter's `w` callback when one is set.
     */
    override fun a(menu: k_2?, closeAll: Boolean) {
        when (kind) {
            11 -> {
                (target as z_2).p(menu)
                return
            }
            else -> {
                if (menu is c0_2) {
                    menu.z.k().c(false)
                }
                val callback: v_2? = (target as o.k_2).w
                if (callback != null) {
                    callback.a(menu, closeAll)
                }
                return
            }
        }
    }

    /**
     * Passes all five arguments unchanged and in the same order to the target's `A`.
     */
    override fun b(key: String?, code: Int, error: Throwable?, data: ByteArray?, extras: Map<*, *>?) {
        (target as l4_2).A(key, code, error, data, extras)
    }

    /**
     * Returns false and leaves the view untouched when `behavior.v(view)` rejects it. Otherwise
     * the view is dismissed and true is returned.
     */
    override fun c(view: View): Boolean {
        val behavior = target as SwipeDismissBehavior<*>
        val canSwipe = behavior.v(view)
        if (canSwipe) {
            // A layout direction of 1 is right-to-left. The view is pushed a full width off screen
            // toward the dismiss side, made transparent, and the dismiss listener is told.
            val isRtl = view.layoutDirection == 1
            val direction = behavior.v
            // Worked example: a 300 px wide left-to-right view with direction 0 matches neither
            // clause, so the offset is +300 and the view moves right. With direction 1 the same
            // view gets -300.
            val offset = if (direction == 0 && isRtl || direction == 1 && !isRtl) -view.width else view.width
            val viewTags: WeakHashMap<*, *>? = r0_2.a
            view.offsetLeftAndRight(offset)
            view.alpha = 0.0f
            // The listener may be absent, in which case the view is still moved and hidden without
            // notifying anyone.
            behavior.listener?.onDismiss(view)
            return true
        }
        return false
    }

    /**
     * Builds the default extractor array and replaces each MatroskaExtractor in place with a
     * wrapper around it. Other extractors keep their order, so the wrapper stays in the same
     * probing slot.
     */
    override fun createExtractors(): Array<Extractor> {
        val extractors = (target as DefaultExtractorsFactory).createExtractors()
        for (i in extractors.indices) {
            val extractor = extractors[i]
            if (extractor is MatroskaExtractor) {
                extractors[i] = MkvExtractorWrapper(extractor)
            }
        }
        return extractors
    }

    /**
     * Removes the newest pending request from the end of the manager's `C` deque. It looks up the
     * fragment by the request's `s` key and delivers the request code with the result's `s` and
     * `t` to that fragment's `E`. When the deque is empty or no fragment matches, the result is
     * dropped, but the polled request stays removed.
     */
    override fun d(result: Any?) {
        val activityResult = result as f.a_2
        val manager = target as e0_2
        val request = manager.C.pollLast() as b0_2?
        if (request != null) {
            val who = request.s
            val requestCode = request.t
            val fragment = manager.c.j(who)
            if (fragment != null) {
                fragment.E(requestCode, activityResult.s, activityResult.t)
                return
            }
        }
    }

    /**
     * For kind 11, the window callback is notified and true is returned even when there is no
     * callback. A null menu throws at `menu!!` only when a callback exists.
     */
    override fun e(menu: k_2?): Boolean {
        when (kind) {
            11 -> {
                val callback: Window.Callback? = (target as z_2).D.callback
                if (callback != null) {
                    callback.onMenuOpened(108, menu!!)
                }
                return true
            }
            else -> {
                // For other kinds, opening the presenter's own root menu `u` is never forwarded
                // and yields false. Any other menu must be a `c0_2`; its `A.a_3` is recorded in
                // `Q` before the `w` callback decides the result.
                val presenter = target as o.k_2
                val rootMenu = presenter.u
                var handled = false
                if (menu !== rootMenu) {
                    presenter.Q = (menu as c0_2).A.a_3
                    val callback: v_2? = presenter.w
                    if (callback != null) {
                        handled = callback.e(menu)
                    }
                }
                return handled
            }
        }
    }

    /**
     * Builds a new `p4.p_2` from the seven fields of the `q3_2` target on every call, casting each
     * field. Nothing is cached.
     */
    override fun f(): Any {
        val args = target as q3_2
        return p4.p_2(
            args.a as s4.d_2, args.b as s4.d_2, args.c as s4.d_2, args.d as s4.d_2, args.e as l_2,
            args.f as l_2, args.g as p3.i_2
        )
    }

    /**
     * Handles navigation clicks only while the NavigationView has a listener `B`. That listener
     * must be a SettingsMenuListener whose owner is a SettingsFragment. Each known item id creates
     * a new page fragment that replaces the settings container content. Unknown ids and a missing
     * listener return false, so the click is not consumed.
     */
    override fun g(menu: k_2?, item: MenuItem): Boolean {
        val listener = (target as NavigationView).B
        if (listener != null) {
            val fragment: Fragment = (listener as SettingsMenuListener).owner as SettingsFragment
            val itemId = item.itemId
            val page: Fragment?
            if (itemId == R.id.menu_user_info) {
                page = UserInfoFragment()
            } else if (itemId == R.id.menu_user_settings) {
                page = UserSettingsFragment()
            } else if (itemId == R.id.menu_vpn_settings) {
                page = VpnSettingsFragment()
            } else {
                page = null
            }
            if (page != null) {
                val manager: FragmentManager = fragment.requireActivity().supportFragmentManager
                val transaction = manager.beginTransaction()
                transaction.replace(R.id.settings_content_container, page)
                // commit schedules the replacement on the activity's fragment manager rather than
                // running it immediately.
                transaction.commit()
                return true
            }
        }
        return false
    }

    override fun get(): Any? {
        // Looks up the connectivity service on each call; the result may be null.
        return (target as Context).getSystemService("connectivity") as ConnectivityManager?
    }

    /**
     * A hand-written suspend state machine. A continuation that is already an `ob.a_2` with the
     * sign bit of `y` set is reused after clearing that bit. For example, `Int.MIN_VALUE + 1`
     * becomes label 1 and resumes the second branch. Any other continuation gets a new frame.
     */
    override fun h(collector: ob.c_2, continuation: ua.c_2): Any? {
        val frame: ob.a_2
        if (continuation is ob.a_2 && (continuation.y and Int.MIN_VALUE) != 0) {
            continuation.y -= Int.MIN_VALUE
            frame = continuation
        } else {
            frame = ob.a_2(this, continuation)
        }
        val outcome = frame.w
        val unit = oa.l_2.a
        val safeCollector: ua.c_2
        when (frame.y) {
            0 -> {
                h5_2.L(outcome)
                val created = pb.i_2(collector, frame.t)
                try {
                    // The wrapper and label 1 are saved in the frame before the target block runs,
                    // so a resumption after suspension can find the wrapper again.
                    frame.v = created
                    frame.y = 1
                    val result = (target as cb.p_2).h(created, frame)
                    // A suspended block returns the marker without calling `o()`, which happens
                    // later on the label-1 path.
                    if (result === ta.a_2.COROUTINE_SUSPENDED) {
                        return result
                    }
                } catch (e: Throwable) {
                    created.o()
                    throw e
                }
                safeCollector = created
            }
            // Reached on resumption, when the wrapper is read back from the frame. If `h5_2.L`
            // throws on the resumed outcome, `o()` still runs before the rethrow.
            1 -> {
                safeCollector = frame.v
                try {
                    h5_2.L(outcome)
                } catch (e: Throwable) {
                    safeCollector.o()
                    throw e
                }
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // On every completing path, `o()` is called exactly once, either here or in a catch before
        // rethrowing.
        safeCollector.o()
        return unit
    }

    /**
     * Handles search text for the series screen and always returns false.
     */
    override fun i(query: String): Boolean {
        val fragment = target as SeriesFragment
        if (!query.isEmpty()) {
            val viewModel: SeriesViewModel = fragment.viewModel
            val bytes = query.toByteArray()
            String(Base64.encode(bytes, 0))
            // A non-empty query sets loading and stores the query. It searches at once when data
            // is already loaded; otherwise it starts a background SeriesLoadTask with argument 1.
            viewModel.setLoading(true)
            viewModel.searchQuery = query
            if (viewModel.dataLoaded) {
                viewModel.search(query)
            } else {
                Thread(SeriesLoadTask(viewModel, 1)).start()
            }
        } else {
            // An empty query reselects the current category, if any, instead of searching.
            val category: SeriesCategory? = fragment.selectedCategory
            if (category != null) {
                fragment.selectCategory(category)
            }
        }
        return false
    }

    /**
     * Returns a new `p7.v_2` iterator built from this delegate, the parent, the text and 0 on each
     * call.
     */
    override fun j(parent: x_2, sequence: CharSequence): Iterator<*> {
        return p7.v_2(this, parent, sequence, 0)
    }

    /**
     * Checks the requested file name against the helper's configured databaseName before opening.
     * A null databaseName accepts only ":memory:". A named database accepts an identical name, or
     * one for which `jb.i_2.k0` with '/' gives the same value. Any other name throws
     * IllegalArgumentException. For example, a configured "app.db" with a request for "app.db"
     * passes at the equality test.
     */
    override fun k(fileName: String): m2.a_2 {
        val helper = target as n2.b_2
        val databaseName = helper.databaseName
        if (databaseName == null) {
            if (fileName != ":memory:") {
                val message = a2.a_2.n(
                    "This driver is configured to open an in-memory database but a file-based named '",
                    fileName, "' was requested."
                )
                throw IllegalArgumentException(message.toString())
            }
        } else if (databaseName != fileName &&
            jb.i_2.k0('/', databaseName, databaseName) != jb.i_2.k0('/', fileName, fileName)
        ) {
            val message = "This driver is configured to open a database named '" + helper.databaseName + "' but '" +
                fileName + "' was requested."
            throw IllegalArgumentException(message.toString())
        }
        // Opening happens through the helper's writableDatabase, which is wrapped in a new
        // `p2.a_2`.
        return p2.a_2(helper.writableDatabase)
    }

    override fun m(menu: k_2?) {}

    override fun n(): Boolean {
        return true
    }

    /**
     * Copies the target list into a new ArrayList before handing it to `t9.a_2.A`, so later
     * changes to the target list do not reach that copy. The container argument is ignored.
     */
    override fun o(container: m6.p_2?): Any? {
        val list = ArrayList<Any?>()
        list.addAll(target as List<*>)
        return t9.a_2.A(list)
    }

    /**
     * Acts only for a non-null value while the dialog fragment's `s0` is true. The fragment's view
     * from `W()` must not already have a parent; otherwise an exception is thrown. The view
     * becomes the content of `w0` when that dialog exists.
     */
    override fun p(value: Any?) {
        val owner = value as androidx.lifecycle.w_2?
        val dialogFragment = target as n1.l_2
        if (owner != null && dialogFragment.s0) {
            val view = dialogFragment.W()
            if (view.parent != null) {
                throw IllegalStateException("DialogFragment can not be attached to a container view")
            }
            if (dialogFragment.w0 != null) {
                if (e0_2.E(3)) {
                    Objects.toString(dialogFragment.w0)
                }
                dialogFragment.w0.setContentView(view)
                return
            }
        }
    }

    /**
     * Places one child view along the primary axis and then advances any pending focus move. When
     * `V.c` is false, the child spans edge to edge+size; otherwise it spans edge-size to edge. For
     * example, edge 100 and size 40 give 100..140 or 60..100. The secondary coordinate is the
     * row's `c1` value plus the alignment's `e.j`, minus `J`.
     */
    fun placeItem(item: Any?, index: Int, size: Int, rowIndex: Int, edgeHint: Int) {
        val layoutManager = target as GridLayoutManager
        val alignment: a1_2 = layoutManager.X
        val view = item as View
        var edge = edgeHint
        // an unbounded edge falls back to the current alignment
        if (edge == Int.MIN_VALUE || edge == Int.MAX_VALUE) {
            if (!layoutManager.V.c) {
                edge = (alignment.d as z0_2).j
            } else {
                val axis = alignment.d as z0_2
                edge = axis.i - axis.k
            }
        }
        val end: Int
        val start: Int
        if (!layoutManager.V.c) {
            end = size + edge
            start = edge
        } else {
            start = edge - size
            end = edge
        }
        val secondary = layoutManager.c1(rowIndex) + (alignment.e as z0_2).j - layoutManager.J
        val childStates: y0_2 = layoutManager.c0
        // Restores saved view state stored under the item index written as a decimal string, when
        // a saved entry exists.
        if ((childStates.c as v1_2?) != null) {
            val key = Integer.toString(index)
            val state = (childStates.c as v1_2).n(key) as SparseArray<Parcelable>?
            if (state != null) {
                view.restoreHierarchyState(state)
            }
        }
        layoutManager.h1(view, rowIndex, start, end, secondary)
        if (!layoutManager.v.g) {
            layoutManager.D1()
        }
        // Only when the low two bits of `C` are not 1. A pending move with `r` set first lets `n1`
        // consume its remaining steps. The move finishes through `j()`, after recording the
        // focused position `E`, when no steps remain. It also finishes when forward steps remain
        // and `f1()` holds, or when backward steps remain and the layout has no children or child
        // 0 exists.
        if ((layoutManager.C and 3) != 1) {
            val pendingMove: o_2? = layoutManager.G
            if (pendingMove != null) {
                val owner = pendingMove.t
                if (pendingMove.r) {
                    val moves = pendingMove.s
                    if (moves != 0) {
                        pendingMove.s = owner.n1(moves, true)
                    }
                }
                val remaining = pendingMove.s
                if (remaining == 0 || remaining > 0 && owner.f1() ||
                    pendingMove.s < 0 && (owner.H() == 0 || owner.r.I(0) != null)
                ) {
                    pendingMove.a = owner.E
                    pendingMove.j()
                }
            }
        }
    }

    /**
     * Values that are `j` instances pass through unchanged. Any other value is wrapped in `i7.b_2`
     * with the negated `j()` of the target.
     */
    fun applyOffset(value: i7.d_2): i7.d_2 {
        if (value is j) {
            return value
        }
        return i7.b_2(-(target as i7.i_2).j(), value)
    }

    /**
     * Fetches the view for a layout index, shifted by `w` into an adapter position, and stores it
     * in `out[0]`. It returns the view's size along the primary axis, using `Z0` when `s` is 0 and
     * `Y0` otherwise. Views whose holder is marked removed skip the add, visibility and focus
     * steps but are still returned.
     */
    fun createItemView(index: Int, append: Boolean, out: Array<Any?>, disappearing: Boolean): Int {
        val layoutManager = target as GridLayoutManager
        val adapterIndex = index - layoutManager.w
        val view = layoutManager.B.d(adapterIndex)
        val layoutParams = view.layoutParams as androidx.leanback.widget.n_2
        layoutManager.r.N(view)
        if (!(view.layoutParams as androidx.leanback.widget.n_2).a.isRemoved) {
            // Appended views are added at index -1, the end, and prepended ones at index 0. The
            // disappearing flag is passed through unchanged.
            if (disappearing) {
                if (append) {
                    layoutManager.b(view, -1, true)
                } else {
                    layoutManager.b(view, 0, true)
                }
            } else if (append) {
                layoutManager.b(view, -1, false)
            } else {
                layoutManager.b(view, 0, false)
            }
            val visibility = layoutManager.I
            // The layout-wide visibility override `I` applies to every added view unless it is -1.
            if (visibility != -1) {
                view.visibility = visibility
            }
            val pendingMove: o_2? = layoutManager.G
            if (pendingMove != null) {
                val owner = pendingMove.t
                if (!pendingMove.r) {
                    val moves = pendingMove.s
                    if (moves != 0) {
                        // Worked example: with `E` at 5, step `T` of 2 and two forward moves left,
                        // the walk checks positions 7, 9 and so on. It stops when the child lookup
                        // returns null or no moves remain.
                        var position = if (moves > 0) owner.E + owner.T else owner.E - owner.T
                        var newFocus: View? = null
                        // walk in the move direction, consuming one move per focusable view
                        while (pendingMove.s != 0) {
                            val candidate = pendingMove.b.F.s(position) ?: break
                            if (candidate.visibility == 0 && (!owner.Q() || candidate.hasFocusable())) {
                                owner.E = position
                                val left = pendingMove.s
                                if (left > 0) {
                                    pendingMove.s = left - 1
                                } else {
                                    pendingMove.s = left + 1
                                }
                                newFocus = candidate
                            }
                            if (pendingMove.s > 0) {
                                position += owner.T
                                continue
                            }
                            position -= owner.T
                        }
                        if (newFocus != null && owner.Q()) {
                            // Bit 0x20 is set only for the duration of requestFocus and cleared
                            // right after.
                            owner.C = owner.C or 0x20
                            newFocus.requestFocus()
                            owner.C = owner.C and 0x20.inv()
                        }
                    }
                }
            }
            if (view.findFocus() != null) {
                view.layoutParams as androidx.leanback.widget.n_2
            }
            val flags = layoutManager.C
            // When the low two bits of `C` are not 1, focus is refreshed through `U0` only for the
            // focused index with no pending move.
            if ((flags and 3) != 1) {
                if (index == layoutManager.E && layoutManager.G == null) {
                    layoutManager.U0()
                }
            } else if ((flags and 4) == 0) {
                // Otherwise, and only while bit 4 is clear, bit 0x10 decides. When it is clear,
                // only the focused index refreshes focus. When it is set, the first focusable view
                // at or after `E` becomes the new `E`, and the bit is cleared.
                val focusPending = flags and 0x10
                if (focusPending == 0 && index == layoutManager.E) {
                    layoutManager.U0()
                } else if (focusPending != 0 && index >= layoutManager.E && view.hasFocusable()) {
                    layoutManager.E = index
                    layoutManager.C = layoutManager.C and 0x10.inv()
                    layoutManager.U0()
                }
            }
            layoutManager.j1(view)
        }
        out[0] = view
        if (layoutManager.s == 0) {
            return GridLayoutManager.Z0(view)
        }
        return GridLayoutManager.Y0(view)
    }

    /**
     * Picks the parse format from the content type or from the URL path with its query removed; a
     * null type counts as JSON. Zip types or a ".lottie" path select ZIP, gzip types or a ".tgs"
     * path select GZIP, and anything else is JSON. For example, "x.tgs?v=2" with a JSON type
     * splits to "x.tgs" and is read as GZIP.
     */
    @Throws(IOException::class)
    fun parseStream(context: Context, url: String, stream: InputStream, contentType: String?, cacheKey: String?): a0_2 {
        val cache = target as c_2
        var type = contentType
        if (type == null) {
            type = "application/json"
        }
        val fileExtension: b_2
        val result: a0_2
        if (!type.contains("application/zip") && !type.contains("application/x-zip") &&
            !type.contains("application/x-zip-compressed") && !url.split("?")[0].endsWith(".lottie")
        ) {
            if (!type.contains("application/gzip") && !type.contains("application/x-gzip") &&
                !url.split("?")[0].endsWith(".tgs")
            ) {
                j3.d_2.a()
                fileExtension = b_2.JSON
                // With a cache key, the stream is first written to a cache file through `cache.t`
                // and parsed from that file with the URL as key. Without one, the stream is parsed
                // directly with a null key.
                if (cacheKey != null) {
                    val file = cache.t(url, stream, fileExtension)
                    result = m_2.d(FileInputStream(file.absolutePath), url)
                } else {
                    result = m_2.d(stream, null)
                }
            } else {
                j3.d_2.a()
                fileExtension = b_2.GZIP
                if (cacheKey != null) {
                    val file = cache.t(url, stream, fileExtension)
                    result = m_2.d(GZIPInputStream(FileInputStream(file)), url)
                } else {
                    result = m_2.d(GZIPInputStream(stream), null)
                }
            }
        } else {
            j3.d_2.a()
            fileExtension = b_2.ZIP
            if (cacheKey != null) {
                val file = cache.t(url, stream, fileExtension)
                result = m_2.g(context, ZipInputStream(FileInputStream(file)), url)
            } else {
                result = m_2.g(context, ZipInputStream(stream), null)
            }
        }
        // the temporary cache file is kept only when parsing produced a value
        if (cacheKey != null && result.a != null) {
            val tempName = c_2.n(url, fileExtension, true)
            val file = File(cache.r(), tempName)
            // The final name is the temporary path with ".temp" removed. A failed rename is only
            // logged, and the parsed result is returned either way.
            val finalPath = file.absolutePath.replace(".temp", "")
            val finalFile = File(finalPath)
            val renamed = file.renameTo(finalFile)
            finalFile.toString()
            j3.d_2.a()
            if (!renamed) {
                j3.d_2.b(
                    "Unable to rename cache file " + file.absolutePath + " to " + finalFile.absolutePath +
                        "."
                )
            }
        }
        return result
    }

    /**
     * Adds the offset `w` back to the child count of `v`, reversing the subtraction the per-index
     * methods apply.
     */
    fun getItemCount(): Int {
        val layoutManager = target as GridLayoutManager
        return layoutManager.v.b() + layoutManager.w
    }

    /**
     * Uses `t.d` when bit 0x40000 of `C` is set and `t.g` otherwise, on the child at the index
     * shifted by `w`.
     */
    fun getItemEdge(index: Int): Int {
        val layoutManager = target as GridLayoutManager
        val view = layoutManager.s(index - layoutManager.w)
        if ((layoutManager.C and 0x40000) != 0) {
            return layoutManager.t.d(view)
        }
        return layoutManager.t.g(view)
    }

    /**
     * Fills the shared static rect `f0` through `B` and returns its width when `s` is 0, otherwise
     * its height. This matches the axis choice in createItemView.
     */
    fun getItemSize(index: Int): Int {
        val layoutManager = target as GridLayoutManager
        val view = layoutManager.s(index - layoutManager.w)
        val rect: Rect = GridLayoutManager.f0
        layoutManager.B(rect, view)
        if (layoutManager.s == 0) {
            return rect.width()
        }
        return rect.height()
    }

    /**
     * Acquires and immediately releases the target's monitor, so the call blocks until any thread
     * holding that lock leaves its synchronized block.
     */
    fun syncOnLock() {
        synchronized(target as Any) {
        }
    }

    /**
     * When the low two bits of `C` are 1, the view goes to `E0` with its index from `a.j`.
     * Otherwise it goes to `y0`; both calls receive `B`.
     */
    fun removeItemAt(index: Int) {
        val layoutManager = target as GridLayoutManager
        val view = layoutManager.s(index - layoutManager.w)
        if ((layoutManager.C and 3) == 1) {
            layoutManager.E0(layoutManager.B, layoutManager.a.j(view), view)
            return
        }
        layoutManager.y0(view, layoutManager.B)
    }

    /**
     * Kind 5: copies `glide.a` into a new HashMap wrapped as unmodifiable, so later changes to the
     * source map are not seen.
     */
    constructor(glide: com.bumptech.glide.j) {
        this.kind = 5
        this.target = Collections.unmodifiableMap(HashMap(glide.a))
    }

    /**
     * Applies the same Matroska substitution as the no-argument overload to the URI- and
     * header-aware list.
     */
    override fun createExtractors(uri: Uri, headers: Map<String, List<String>>): Array<Extractor> {
        val extractors = (target as DefaultExtractorsFactory).createExtractors(uri, headers)
        for (i in extractors.indices) {
            val extractor = extractors[i]
            if (extractor is MatroskaExtractor) {
                extractors[i] = MkvExtractorWrapper(extractor)
            }
        }
        return extractors
    }

    /**
     * Kind 0 keeps only the cache as target.
     */
    constructor(cache: c_2, config: e_2) {
        this.kind = 0
        this.target = cache
    }

    /**
     * Kind 26 is the form whose `k` validates database names against this helper.
     */
    constructor(openHelper: n2.b_2) {
        this.kind = 26
        this.target = openHelper
    }

    /**
     * Kind 8 starts with an empty LinkedHashMap, and kind 12 leaves target null. Kind 18 uses a
     * plain lock object and builds a main-looper Handler with `a5.h_2(1, this)`; the Handler is
     * not kept in a field. Every other kind gets an AtomicInteger starting at 0.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            8 -> target = LinkedHashMap<Any?, Any?>()
            12 -> {
            }
            18 -> {
                target = Any()
                Handler(Looper.getMainLooper(), a5.h_2(1, this))
            }
            else -> target = AtomicInteger(0)
        }
    }

    /**
     * Kind 9 wraps the flag in an AtomicBoolean.
     */
    constructor(value: Boolean) {
        this.kind = 9
        this.target = AtomicBoolean(value)
    }

    /**
     * Kind 17: builds a `p3.p_2` helper holding the EditText and a `k1.k_2` watcher, and registers
     * the watcher as a text listener.
     */
    constructor(editText: EditText) {
        this.kind = 17
        val helper = p3.p_2()
        helper.s = editText
        val watcher = k1.k_2(editText)
        helper.t = watcher
        editText.addTextChangedListener(watcher)
        // Double-checked locking on `k1.a_2.a` creates the shared editable factory once for all
        // edit texts. Class.forName with false looks up the class without initializing it.
        if (k1.a_2.b == null) {
            synchronized(k1.a_2.a) {
                if (k1.a_2.b == null) {
                    val factory = k1.a_2()
                    try {
                        k1.a_2.c = Class.forName(
                            "android.text.DynamicLayout\$ChangeWatcher", false,
                            k1.a_2::class.java.classLoader
                        )
                    } catch (e: Throwable) {
                        // the watcher class is optional; the factory works without it
                    }
                    k1.a_2.b = factory
                }
            }
        }
        editText.setEditableFactory(k1.a_2.b)
        this.target = helper
    }

    /**
     * Kind 25: the cast to `ua.h_2` fails here at construction if the block is not one, while `h`
     * later casts the same target to `cb.p_2`.
     */
    constructor(block: cb.p_2) {
        this.kind = 25
        this.target = block as ua.h_2
    }

    /**
     * Holds a global, mutable instance that is null until something assigns it; nothing in this
     * class does.
     */
    companion object {
        @JvmField
        var instance: MultiDelegate? = null
    }
}
