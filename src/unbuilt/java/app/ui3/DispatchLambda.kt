/*
 * Packs many unrelated two-argument callbacks into one class: invoke switches on [kind], casts
 * both arguments and [data] to the types that kind expects, and either returns a computed value or
 * acts for side effects. Kinds 0 to 2 go through position and wrap its Long result in e2.g_2.
 * Kinds 3, 6, 10, 11 and 12 pass a composer and change mask to content and return Unit. The other
 * kinds merge a set into an atomic holder, rebuild a fold element, build a value from an
 * AndroidComposeView, schedule file work, apply a picked colour, or check a coroutine context
 * element. Instances hold only kind and data.
 */
package app.ui3

import android.content.res.ColorStateList
import androidx.appcompat.widget.AppCompatImageView
import androidx.compose.ui.platform.AndroidComposeView
import app.category.CategoryNewFragment
import app.chart.CategoryFilterArgs
import app.chart.ChartFilterArgs
import app.chart.DateRangeFilterArgs
import app.executor.TaskRunner
import app.files.FileAction
import app.files.FileJob
import app.tasks.ActionWrapper
import app.threads.AppExecutors
import app.util.AppHelpers
import com.torrenix.ui.chart.v2.ChartActivity
import com.google.android.gms.internal.ads.hh1
import com.google.android.material.button.MaterialButton
import com.hg.moneymanager.budgetapp.R
import f0.p5
import f0.y1_2
import app.ui2.i2_2
import app.ui2.j2_2
import java.io.File
import kotlin.NoWhenBranchMatchedException
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Lambda

// One two-argument lambda whose behaviour is selected by [kind].
class DispatchLambda(val kind: Int, val data: Any) : Lambda<Any?>(2), (Any?, Any?) -> Any? {

    // Composable bodies for kinds 3, 6, 10, 11 and 12.
    fun content(composer: i0.h_2, changed: Int) {
        // Each branch first runs the same skip test: when changed and 0xb equals 2 and y() is
        // true, R() is called and the body is not run. For example, changed = 6 masks to 2 and can
        // skip, while changed = 7 masks to 3 and always runs the body.
        when (kind) {
            3 -> {
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as i0.v_2
                    if (composerImpl.y()) {
                        composerImpl.R()
                        return
                    }
                }
                e9.g0.E(data)
                throw NullPointerException()
            }
            6 -> {
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as i0.v_2
                    if (composerImpl.y()) {
                        composerImpl.R()
                        return
                    }
                }
                (data as androidx.compose.ui.platform.a_2).a(composer, 8)
            }
            10 -> {
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as i0.v_2
                    if (composerImpl.y()) {
                        composerImpl.R()
                        return
                    }
                }
                // data must be a ChartFilterArgs for kind 10. Its subtype picks the icon, and a
                // subtype that is neither case draws nothing.
                val filter = data as ChartFilterArgs
                if (filter is DateRangeFilterArgs) {
                    val lambdaScope = composer as i0.v_2
                    // Each of the three branches calls W with its own key and ends with r(false),
                    // so exactly one such pair runs per call.
                    lambdaScope.W(-1647387157)
                    // The vector is built only while nd.f_2.l is null. The trailing also stores
                    // the result there, so later calls skip the whole builder block.
                    val icon = nd.f_2.l ?: run {
                        val builder = d1.d_2(
                            "Filled.DateRange",
                            24.0f,
                            24.0f,
                            24.0f,
                            24.0f,
                            0L,
                            0,
                            false,
                            224
                        )
                        val color = z0.g0(z0.q_2.b)
                        val pathBuilder = d1.f_2()
                        pathBuilder.f(9.0f, 11.0f)
                        pathBuilder.d(7.0f, 11.0f)
                        pathBuilder.g(2.0f)
                        pathBuilder.c(2.0f)
                        pathBuilder.g(-2.0f)
                        pathBuilder.a()
                        pathBuilder.f(13.0f, 11.0f)
                        pathBuilder.c(-2.0f)
                        pathBuilder.g(2.0f)
                        pathBuilder.c(2.0f)
                        pathBuilder.g(-2.0f)
                        pathBuilder.a()
                        pathBuilder.f(17.0f, 11.0f)
                        pathBuilder.c(-2.0f)
                        pathBuilder.g(2.0f)
                        pathBuilder.c(2.0f)
                        pathBuilder.g(-2.0f)
                        pathBuilder.a()
                        pathBuilder.f(19.0f, 4.0f)
                        pathBuilder.c(-1.0f)
                        pathBuilder.d(18.0f, 2.0f)
                        pathBuilder.c(-2.0f)
                        pathBuilder.g(2.0f)
                        pathBuilder.d(8.0f, 4.0f)
                        pathBuilder.d(8.0f, 2.0f)
                        pathBuilder.d(6.0f, 2.0f)
                        pathBuilder.g(2.0f)
                        pathBuilder.d(5.0f, 4.0f)
                        pathBuilder.b(-1.11f, 0.0f, -1.99f, 0.9f, -1.99f, 2.0f)
                        pathBuilder.d(3.0f, 20.0f)
                        pathBuilder.b(0.0f, 1.1f, 0.89f, 2.0f, 2.0f, 2.0f)
                        pathBuilder.c(14.0f)
                        pathBuilder.b(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                        pathBuilder.d(21.0f, 6.0f)
                        pathBuilder.b(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
                        pathBuilder.a()
                        pathBuilder.f(19.0f, 20.0f)
                        pathBuilder.d(5.0f, 20.0f)
                        pathBuilder.d(5.0f, 9.0f)
                        pathBuilder.c(14.0f)
                        pathBuilder.g(11.0f)
                        pathBuilder.a()
                        // The path is attached to builder with color before builder.d() produces
                        // the value that gets cached.
                        d1.d_2.c(builder, pathBuilder.a, color)
                        builder.d().also { nd.f_2.l = it }
                    }
                    y1_2.b(icon, "", lambdaScope)
                    lambdaScope.r(false)
                } else if (filter is CategoryFilterArgs) {
                    val lambdaScope = composer as i0.v_2
                    lambdaScope.W(-1647386949)
                    // The painter is looked up by resource id each time this branch runs; unlike
                    // the date icon it is not cached.
                    val painter = com.bumptech.glide.e_2.Q(R.drawable.iap_ic_filter_2_24, lambdaScope)
                    y1_2.a(painter, "", null, 0L, lambdaScope, 56, 12)
                    lambdaScope.r(false)
                } else {
                    val lambdaScope = composer as i0.v_2
                    lambdaScope.W(-1647386647)
                    lambdaScope.r(false)
                }
            }
            11 -> {
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as i0.v_2
                    if (composerImpl.y()) {
                        composerImpl.R()
                        return
                    }
                }
                val title = (data as ChartActivity).getString(R.string.menu_chart)
                p5.b(
                    title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, composer, 0, 0, 131070
                )
            }
            else -> {
                // Serves kind 12, the only other kind that invoke sends to content.
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as i0.v_2
                    if (composerImpl.y()) {
                        composerImpl.R()
                        return
                    }
                }
                // The held value must be a Boolean or null. false picks the expand-more icon and
                // true the expand-less icon. null throws NoWhenBranchMatchedException, and a
                // non-Boolean fails the cast before that.
                val isExpanded = (data as i2_2).value as Boolean?
                val iconRes = when (isExpanded) {
                    false -> R.drawable.ic_expand_more_24
                    true -> R.drawable.ic_expand_less_24
                    else -> throw NoWhenBranchMatchedException()
                }
                val painter = com.bumptech.glide.e_2.Q(iconRes, composer)
                val lambdaScope = composer as i0.v_2
                lambdaScope.W(-799915342)
                val colorsLocal: j2_2 = f0.v_2.a
                // The tint is f() of the f0.u_2 read through colorsLocal when its j() is true, and
                // z0.q_2.c otherwise. It is resolved inside the W/r(false) pair and used only
                // after the pair closes.
                val tint = if ((lambdaScope.k(colorsLocal) as f0.u_2).j()) {
                    (lambdaScope.k(colorsLocal) as f0.u_2).f()
                } else {
                    z0.q_2.c
                }
                lambdaScope.r(false)
                y1_2.a(painter, "", null, tint, lambdaScope, 56, 4)
            }
        }
    }

    // Offset calculations for kinds 0, 1 and 2.
    fun position(size: Long, layoutDirection: e2.i_2): Long {
        // invoke calls this only for kinds 0 to 2; every kind other than 0 and 1 lands in the last
        // branch.
        return when (kind) {
            0 -> {
                val alignment = data as u0.b_2
                val height = e2.h_2.b(size)
                // Kind 0 keeps the first component at 0 and takes the second from alignment.a(0,
                // height).
                com.bumptech.glide.e_2.b(0, (alignment as u0.e_2).a(0, height))
            }
            // Kind 1 hands the whole size to u0.f_2.a with 0L. The last branch uses only the high
            // 32 bits of size: for size = (100L shl 32) or 40L it passes 100, ignores the 40, and
            // keeps the second component at 0.
            1 -> ((data as u0.c_2) as u0.f_2).a(0L, size, layoutDirection)
            else -> com.bumptech.glide.e_2.b(
                ((data as u0.a_2) as u0.d_2).a(0, (size shr 32).toInt(), layoutDirection),
                0
            )
        }
    }

    /**
     * Each kind casts only the arguments it uses; arguments of the wrong runtime type fail with
     * ClassCastException.
     */
    override fun invoke(arg1: Any?, arg2: Any?): Any? {
        when (kind) {
            0 -> {
                // Kinds 0, 1 and 2 share this shape; position picks the per-kind calculation from
                // the unwrapped Long.
                val offset = position((arg1 as e2.h_2).a, arg2 as e2.i_2)
                return e2.g_2(offset)
            }
            1 -> {
                val offset = position((arg1 as e2.h_2).a, arg2 as e2.i_2)
                return e2.g_2(offset)
            }
            2 -> {
                val offset = position((arg1 as e2.h_2).a, arg2 as e2.i_2)
                return e2.g_2(offset)
            }
            3 -> {
                content(arg1 as i0.h_2, (arg2 as Number).toInt())
                return Unit
            }
            4 -> {
                // arg2 is not used; the incoming set is merged into the value held by
                // callbacks2.b.
                val result = arg1 as Set<*>
                val callbacks2 = data as s0.z_2
                while (true) {
                    val pending = callbacks2.b
                    val existing = pending.get()
                    // A null pending value becomes the set itself. A Set is combined with it
                    // through uf.f_2.b0, and a List through kf.o_2.B1 applied to the set and the
                    // list. Any other type ends in an exception.
                    val updated: Collection<*> = when (existing) {
                        null -> result
                        is Set<*> -> uf.f_2.b0(arrayOf<Set<*>>(existing, result)) as Collection<*>
                        is List<*> -> kf.o_2.B1(uf.f_2.a0(result) as Iterable<*>, existing as Collection<*>) as Collection<*>
                        else -> {
                            uf.f_2.C("Unexpected notification")
                            throw NullPointerException()
                        }
                    }
                    // Only a successful compareAndSet leaves the loop; otherwise the value is
                    // reread and the merge redone, so a concurrent update is not overwritten. The
                    // callback then runs only when s0.z_2.a returns true.
                    if (pending.compareAndSet(existing, updated)) {
                        if (s0.z_2.a(callbacks2)) {
                            callbacks2.a.invoke(u.e0_2(5, callbacks2))
                        }
                        return Unit
                    }
                }
            }
            5 -> {
                // The element in arg2 is combined into arg1 with z. A u0.i_2 element is first
                // replaced by running its stored factory with data as the composer and 0, then
                // passing the result through e_2.L.
                val acc = arg1 as u0.n_2
                var e: u0.n_2 = arg2 as u0.l_2
                if (e is u0.i_2) {
                    // The cast checks only that e.o is a three-parameter function, because
                    // parameter types are erased; a mismatched lambda fails only when called.
                    val factory = e.o as u0.n_2.(i0.h_2, Int) -> u0.n_2
                    val composer = data as i0.h_2
                    e = com.bumptech.glide.e_2.L(composer, factory(u0.k_2.a, composer, 0))
                }
                return acc.z(e)
            }
            6 -> {
                content(arg1 as i0.h_2, (arg2 as Number).toInt())
                return Unit
            }
            7 -> {
                val view = data as AndroidComposeView
                val adapter = y1.a0_2(view)
                val inputOverride = androidx.compose.ui.platform.i0_2.h.invoke(adapter) as y1.x_2
                return y1.a_2(inputOverride, adapter)
            }
            8 -> {
                val file = arg1 as File?
                val flags = (arg2 as Number).toInt()
                // A non-null file goes to TaskRunner.run on AppExecutors.background, wrapped in
                // FileAction, ActionWrapper and FileJob; the callback is passed along, not called
                // here. A null file calls the callback at once on the calling thread with flags.
                if (file != null) {
                    // The cast checks only that data is a one-parameter function; the Int
                    // parameter type is erased, so a wrong lambda fails only when invoked.
                    val callbackRef = data as (Int) -> Unit
                    val cont = FileAction(file, 3, callbackRef)
                    val t2 = ActionWrapper(13, cont)
                    val cancellable = FileJob(3, t2)
                    TaskRunner.run(AppExecutors.background, cancellable)
                } else {
                    (data as (Int) -> Unit).invoke(flags)
                }
                return Unit
            }
            9 -> {
                val newColor = arg1 as ye.b_2?
                val state = arg2 as Boolean
                // A null colour clears customColor and calls updateSelectedIcon(false) whatever
                // the Boolean is; a non-null colour with false leaves everything unchanged.
                if (newColor == null) {
                    val fragment = data as CategoryNewFragment
                    fragment.customColor = null
                    fragment.updateSelectedIcon(false)
                } else if (state) {
                    val fragment = data as CategoryNewFragment
                    val ctx = fragment.t()
                    // savePreference runs only when t() returns non-null; the button and preview
                    // update either way.
                    ctx?.let {
                        AppHelpers.savePreference(it, "UM_KEY_APPLY_CUSTOM_COLOR", kf.r_2.a)
                    }
                    // One colour int sets both the button background and the preview tint, and
                    // customColor is stored only after both.
                    val colorValue = newColor.a
                    (fragment.binding.colorButton as MaterialButton).setBackgroundColor(colorValue)
                    g3.a1_2.s(
                        fragment.binding.colorPreview as AppCompatImageView,
                        ColorStateList.valueOf(colorValue)
                    )
                    fragment.customColor = newColor
                    (fragment.binding.colorPreview as AppCompatImageView).invalidate()
                }
                return Unit
            }
            10 -> {
                content(arg1 as i0.h_2, (arg2 as Number).toInt())
                return Unit
            }
            11 -> {
                content(arg1 as i0.h_2, (arg2 as Number).toInt())
                return Unit
            }
            12 -> {
                content(arg1 as i0.h_2, (arg2 as Number).toInt())
                return Unit
            }
            else -> {
                // Counts context elements that match the collector's context and
                // rejects emissions coming from a foreign coroutine.
                val flagsInt = (arg1 as Number).toInt()
                // arg1 is the running count and arg2 the next context element; data must be a
                // gg.r_2 whose e map is read by the element's key.
                val element = arg2 as CoroutineContext.Element
                val key = element.key
                val prevValue = (data as gg.r_2).e[key]
                // For key hh1.e the walk starts at the element and moves to H()?.parent past every
                // kotlinx.coroutines.internal.r_2 link that is not collectJob. The first other
                // link becomes currentJob, or null if the chain runs out.
                if (key === hh1.e) {
                    val collectJob = prevValue as dg.z0_2?
                    var i = element as dg.z0_2?
                    var currentJob: dg.z0_2? = null
                    while (i != null) {
                        if (i === collectJob || i !is kotlinx.coroutines.internal.r_2) {
                            currentJob = i
                            break
                        }
                        i = i.H()?.parent
                    }
                    // currentJob must be the very object stored for the collector; when both are
                    // null the check also passes.
                    if (currentJob !== collectJob) {
                        throw IllegalStateException(
                            "Flow invariant is violated:\n" +
                                    "\t\tEmission from another coroutine is detected.\n" +
                                    "\t\tChild of $currentJob, expected child of $collectJob.\n" +
                                    "\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n" +
                                    "\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
                        )
                    }
                    // This key adds 1 only when the collector had a value stored for it.
                    return if (collectJob != null) flagsInt + 1 else flagsInt
                }
                // For other keys a differing element returns Int.MIN_VALUE and drops the count so
                // far. Starting from 0 with three elements where only the second differs, the
                // steps give 1, then MIN_VALUE, then MIN_VALUE + 1, instead of 3.
                return if (element !== prevValue) Int.MIN_VALUE else flagsInt + 1
            }
        }
    }
}
