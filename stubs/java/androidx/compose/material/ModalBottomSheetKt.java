// Stand-in for Compose Material's modal bottom sheet (Compose Material is not served): the state
// is remembered; while it is not hidden the layout shows the sheet's content on a plain
// background at the bottom of the box it is in. Shape, elevation and colours are taken and not
// drawn.
package androidx.compose.material;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ModalBottomSheetKt {
    private ModalBottomSheetKt() {
    }

    /**
     * skipHalfExpanded is ignored, and the state is only remembered, not saved as in Compose
     * Material, so it resets when recreated.
     */
    public static ModalBottomSheetState rememberModalBottomSheetState(ModalBottomSheetValue initialValue, Function1 confirmStateChange,
                                                                     boolean skipHalfExpanded, Composer composer, int changed) {
        composer.startReplaceableGroup(-126412120);
        Object state = composer.rememberedValue();
        if (state == Composer.Companion.getEmpty()) {
            state = new ModalBottomSheetState(initialValue, confirmStateChange);
            composer.updateRememberedValue(state);
        }
        composer.endReplaceableGroup();
        return (ModalBottomSheetState) state;
    }

    public static void ModalBottomSheetLayout(Function3 sheetContent, Modifier modifier, ModalBottomSheetState sheetState,
                                              Shape sheetShape, float sheetElevation, long sheetBackgroundColor, long sheetContentColor, long scrimColor,
                                              Function2 content, Composer composer, int changed, int defaults) {
        content.invoke(composer, 0);
        composer.startReplaceableGroup(-1254498270);
        if (sheetState.isVisible()) {
            BoxKt.Box(StandInViews.fill(), Alignment.Companion.getBottomCenter(), false, (box, c, flags) -> {
                ColumnKt.Column(StandInViews.sheet(modifier == null ? Modifier.Companion : modifier), null, null, sheetContent, c, 0, 6);
                return Unit.INSTANCE;
            }, composer, 0, 4);
        }
        composer.endReplaceableGroup();
    }
}
