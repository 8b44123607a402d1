// Stand-in for Compose Material's Scaffold (Compose Material is not served): the top bar above the
// content, in one column; the content fills a box below it and gets no padding.
package androidx.compose.material;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ScaffoldKt {
    private ScaffoldKt() {
    }

    public static void Scaffold(Modifier modifier, Function2 topBar, Function3 content,
                                Composer composer, int changed) {
        ColumnKt.Column(modifier, null, null, (scope, c, flags) -> {
            topBar.invoke(c, 0);
            BoxKt.Box(StandInViews.fill(), null, false, (box, c2, flags2) -> {
                // Zero padding; Compose Material's inner padding covers the bars instead.
                content.invoke(StandInViews.noPadding(), c2, 0);
                return Unit.INSTANCE;
            }, c, 0, 6);
            return Unit.INSTANCE;
        }, composer, 0, 6);
    }
}
