/*
 * Composes one row of a category list from the captured list, filter state and activity. It works
 * out dirty flags for the item scope and the index. Unless they let it call R(), it takes the
 * category at index and sets up a node for a full-width modifier with m1.k0_2.m as vertical
 * alignment. It then emits f0.o_2.a with the checked flag and an s5.t_2 built from the activity, 4
 * and the category, followed by p5.b with the category title.
 */
package app.chart;

import androidx.compose.ui.platform.f2_2;
import androidx.compose.ui.platform.g1_2;

import app.bill.Category;

import com.torrenix.ui.chart.v2.ChartActivity;

import f0.p5;

import java.util.List;
import java.util.Set;

import app.measurement.z3_2;

import x.c1_2;

public final /* synthetic */ class ChartListItems extends uf.g_2 implements tf.g_2 {
    public final /* synthetic */ ChartActivity $activity;
    public final /* synthetic */ ChartFilterState $selected;
    public final /* synthetic */ List $this_ChartListItems;

    public ChartListItems(List list, ChartFilterState filterState, ChartActivity chartActivity) {
        super(4);
        this.$this_ChartListItems = list;
        this.$selected = filterState;
        this.$activity = chartActivity;
    }

    @Override // tf.g_2
    public final Object J(Object obj, Object obj2, Object obj3, Object obj4) {
        y.g_2 itemScope = (y.g_2) obj;
        int index = ((Number) obj2).intValue();
        i0.h_2 composer = (i0.h_2) obj3;
        int changed = ((Number) obj4).intValue();
        z3_2.D(itemScope, "$this$items");
        int dirty;
        if ((changed & 0xe) == 0) {
            // When bits 0xe of changed are 0, the composer is asked about itemScope through e:
            // true adds 4, false adds 2.
            dirty = (((i0.v_2) composer).e(itemScope) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        i0.v_2 skippingComposer;
        // The index adds 32 or 16 in the same way when bits 0x70 are 0. For example, changed 128
        // with both answers false gives 130, then 146, and 146 masked by 0x2db stays 146, so R()
        // runs when y() is true. With changed 0 the value is 18 and the row is rebuilt.
        if ((((changed & 0x70) == 0 ? dirty | (((i0.v_2) composer).c(index) ? 32 : 16) : dirty) & 0x2db) == 146
                && (skippingComposer = (i0.v_2) composer).y()) {
            skippingComposer.R();
        } else {
            // index must lie within the captured list or get throws.
            Category category = (Category) this.$this_ChartListItems.get(index);
            u0.n_2 rowModifier = c1_2.e(u0.k_2.a, 1.0F);
            u0.e_2 verticalAlignment = m1.k0_2.m;
            i0.v_2 composerImpl = (i0.v_2) composer;
            composerImpl.W(693286680);
            m1.d0_2 measurePolicy = x.y0_2.a(x.h_2.a, verticalAlignment, composer);
            composerImpl.W(-1323940314);
            e2.b_2 density = (e2.b_2) composerImpl.k(g1_2.e);
            e2.i_2 layoutDirection = (e2.i_2) composerImpl.k(g1_2.k);
            f2_2 viewConfiguration = (f2_2) composerImpl.k(g1_2.p);
            o1.h_2.l0.getClass();
            u.u0_2 nodeFactory = o1.g_2.b;
            p0.c_2 materialized = androidx.compose.ui.layout.a_2.k(rowModifier);
            // If composerImpl.a is not an i0.c_2, wb.o0_2.h0 runs and throw null raises a
            // NullPointerException before anything is emitted.
            if (!(composerImpl.a instanceof i0.c_2)) {
                wb.o0_2.h0();
                throw null;
            }
            composerImpl.Z();
            // composerImpl.L selects between passing nodeFactory to l and calling j0.
            if (composerImpl.L) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.j0();
            }
            composerImpl.x = false;
            wb.o0_2.v0(composer, measurePolicy, o1.g_2.e);
            wb.o0_2.v0(composer, density, o1.g_2.d);
            wb.o0_2.v0(composer, layoutDirection, o1.g_2.f);
            u0.j_2.i(0, materialized, u0.j_2.e(composer, viewConfiguration, o1.g_2.g, composerImpl, composer), composer, composerImpl, 2058660585);
            ChartFilterState filterState = this.$selected;
            Set selectedCategories;
            boolean checked;
            // The box is checked only when the filter state and its selectedCategories set are
            // both non-null and the set contains this category; either null gives false without
            // throwing.
            if (filterState != null && (selectedCategories = filterState.selectedCategories) != null && selectedCategories.contains(category)) {
                checked = true;
            } else {
                checked = false;
            }
            f0.o_2.a(checked, new s5.t_2(this.$activity, 4, category), null, false, null, null, composer, 0, 60);
            p5.b(category.getTitle(), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
            e9.g0.D(composerImpl, false, true, false, false);
        }
        return jf.k_2.a;
    }
}
