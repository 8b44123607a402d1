/*
 * Three-argument composable content that emits one chip per entry in items. Each chip gets
 * padding, colours built from a value read through composer, and a ChipClickAction and
 * ChartItemAction made from the shared activity, scope, sheet state and items list.
 */
package app.chart;

import com.torrenix.ui.chart.v2.ChartActivity;

import app.lazy.ChipClickAction;

import billing.ChartItemAction;

import f0.z2_2;

import i0.j2_2;

import x.b1_2;

import java.text.DateFormat;
import java.util.List;

public final class ChartFlowRow extends uf.g_2 implements tf.f_2 {
    public final List items;
    public final ChartActivity activity;
    public final dg.x_2 scope;
    public final z2_2 sheetState;
    public final DateFormat dateFormat;

    public ChartFlowRow(List list, ChartActivity activity, dg.x_2 scope, z2_2 sheetState, DateFormat dateFormat) {
        super(3);
        this.items = list;
        this.activity = activity;
        this.scope = scope;
        this.sheetState = sheetState;
        this.dateFormat = dateFormat;
    }

    /**
     * flowRowScope is not read. composerArg must be an i0.v_2 for both the skip check and the
     * colour lookup, and changedArg must be a Number.
     */
    @Override
    public final Object u(Object flowRowScope, Object composerArg, Object changedArg) {
        i0.h_2 composer = (i0.h_2) composerArg;
        int changed = ((Number) changedArg).intValue();
        i0.v_2 composerImpl;
        // Nothing is emitted again when the composer allows skipping.
        if ((changed & 0x51) == 16 && (composerImpl = (i0.v_2) composer).y()) {
            composerImpl.R();
        } else {
            // Every element of items must be a ChartDataSetBase, or the unchecked cast fails. An
            // empty list emits nothing.
            for (ChartDataSetBase item : (List<ChartDataSetBase>) this.items) {
                u0.k_2 modifier = u0.k_2.a;
                float zero = 0;
                // The first padding value is 4 and the other three are zero.
                u0.n_2 padding = da.a_2.J(modifier, 4, zero, zero, zero);
                float height = f0.p_2.a;
                j2_2 local = f0.v_2.a;
                long color = ((f0.u_2) ((i0.v_2) composer).k(local)).f();
                f0.o0_2 chipColors = f0.p_2.a(z0.q_2.c, color, composer, 443);
                f0.t_2.a(true, new ChipClickAction(item, this.activity, this.scope, this.sheetState, 2), padding, false, null, null, chipColors,
                        com.bumptech.glide.e_2.o(composer, 506941564, new b1_2(10, item)), null,
                        com.bumptech.glide.e_2.o(composer, -1930575987, new ChartItemAction(item, this.activity, this.items, 2)),
                        com.bumptech.glide.e_2.o(composer, -1187680300, new i0.s_2(item, this.dateFormat, this.activity, 3)), composer, 117440902, 54,
                        632);
            }
        }
        return jf.k_2.a;
    }

}
