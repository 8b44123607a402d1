/*
 * Composes one list item from the captured legend items, activity, scope, sheet state, date format
 * and dataSetIndex. When the changed flags allow and y() is true, it calls R() and emits nothing
 * new. Otherwise it builds a full-width padded modifier with a background colour read through
 * localColors. It sets up a node from measurePolicy, density, layoutDirection, viewConfiguration
 * and materialized. Inside it emits k3_2.a with ChartCardContent, then l5_2.a for dataSetIndex
 * with v.c0_2, and ends with e9.g0.D.
 */
package app.chart;

import androidx.compose.ui.platform.f2_2;
import androidx.compose.ui.platform.g1_2;

import com.torrenix.ui.chart.v2.ChartActivity;
import com.google.android.gms.internal.measurement.k3_2;

import f0.l5_2;
import f0.z2_2;

import i0.j2_2;

import java.text.DateFormat;
import java.util.List;

import app.measurement.z3_2;

import x.c1_2;

public final /* synthetic */ class ChartItemContent extends uf.g_2 implements tf.f_2 {
    public final /* synthetic */ Integer $dataSetIndex;
    public final /* synthetic */ List $legendItems;
    public final /* synthetic */ ChartActivity $this_ChartSection;
    public final /* synthetic */ dg.x_2 $scope;
    public final /* synthetic */ z2_2 $sheetState;
    public final /* synthetic */ DateFormat $dateFormat;

    public ChartItemContent(Integer num, List list, ChartActivity chartActivity, dg.x_2 scope, z2_2 sheetState, DateFormat dateFormat) {
        super(3);
        this.$dataSetIndex = num;
        this.$legendItems = list;
        this.$this_ChartSection = chartActivity;
        this.$scope = scope;
        this.$sheetState = sheetState;
        this.$dateFormat = dateFormat;
    }

    @Override // tf.f_2
    public final Object u(Object obj, Object obj2, Object obj3) {
        y.g_2 itemScope = (y.g_2) obj;
        i0.h_2 composer = (i0.h_2) obj2;
        int changed = ((Number) obj3).intValue();
        z3_2.D(itemScope, "$this$item");
        i0.v_2 skippingComposer;
        // Only bits 64, 16 and 1 of changed count here, and the value must be exactly 16. So
        // changed 16 with y() true goes to R(), while changed 17 or 80 runs the else branch.
        if ((changed & 0x51) == 16 && (skippingComposer = (i0.v_2) composer).y()) {
            skippingComposer.R();
        } else {
            u0.k_2 modifier = u0.k_2.a;
            u0.n_2 filledModifier = c1_2.l(c1_2.d(modifier));
            float padding = 8;
            u0.n_2 paddedModifier = da.a_2.J(filledModifier, padding, 0, padding, 4);
            j2_2 localColors = f0.v_2.a;
            i0.v_2 composerImpl = (i0.v_2) composer;
            u0.n_2 columnModifier = com.bumptech.glide.c_2.h(paddedModifier, ((f0.u_2) composerImpl.k(localColors)).i());
            List legendItems = this.$legendItems;
            ChartActivity chartActivity = this.$this_ChartSection;
            dg.x_2 scope = this.$scope;
            z2_2 sheetState = this.$sheetState;
            DateFormat dateFormat = this.$dateFormat;
            composerImpl.W(-483455358);
            m1.d0_2 measurePolicy = x.u_2.a(x.h_2.c, m1.k0_2.o, composer);
            composerImpl.W(-1323940314);
            e2.b_2 density = (e2.b_2) composerImpl.k(g1_2.e);
            e2.i_2 layoutDirection = (e2.i_2) composerImpl.k(g1_2.k);
            f2_2 viewConfiguration = (f2_2) composerImpl.k(g1_2.p);
            o1.h_2.l0.getClass();
            u.u0_2 nodeFactory = o1.g_2.b;
            p0.c_2 materialized = androidx.compose.ui.layout.a_2.k(columnModifier);
            // composerImpl.a must be an i0.c_2; otherwise wb.o0_2.h0 runs and throw null raises a
            // NullPointerException, so no node work follows.
            if (!(composerImpl.a instanceof i0.c_2)) {
                wb.o0_2.h0();
                throw null;
            }
            composerImpl.Z();
            // composerImpl.L selects the branch: when true, nodeFactory is handed to l; when
            // false, j0 is called instead.
            if (composerImpl.L) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.j0();
            }
            composerImpl.x = false;
            // The three values read before the branch are written after it, each with its own
            // o1.g_2 key: measurePolicy with e, density with d and layoutDirection with f.
            // viewConfiguration follows with g in the next call.
            wb.o0_2.v0(composer, measurePolicy, o1.g_2.e);
            wb.o0_2.v0(composer, density, o1.g_2.d);
            wb.o0_2.v0(composer, layoutDirection, o1.g_2.f);
            u0.j_2.i(0, materialized, u0.j_2.e(composer, viewConfiguration, o1.g_2.g, composerImpl, composer), composer, composerImpl, 2058660585);
            k3_2.a(c1_2.l(c1_2.e(modifier, 1.0F)), null, null, 0,
                    com.bumptech.glide.e_2.o(composer, 1077598071, new ChartCardContent(legendItems, chartActivity, scope, sheetState, dateFormat)), composer, 24582, 14);
            Integer dataSetIndex = this.$dataSetIndex;
            // dataSetIndex is passed on as given, and the same captured index is also handed to
            // v.c0_2 together with 11 and the activity.
            l5_2.a(dataSetIndex, null, ((f0.u_2) ((i0.v_2) composer).k(localColors)).i(), 0L, null, null,
                    com.bumptech.glide.e_2.o(composer, 1981847988, new v.c0_2(dataSetIndex, 11, chartActivity)), composer, 1572864, 58);
            e9.g0.D(composerImpl, false, true, false, false);
        }
        return jf.k_2.a;
    }
}
