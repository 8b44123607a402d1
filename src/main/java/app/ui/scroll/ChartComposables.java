/*
 * Composable bodies and a callback bridge for the chart screen, chosen by the kind set at
 * construction. invoke casts its three arguments to the types the chosen kind expects and does
 * that kind's work. It returns Unit for a handled kind, and any kind other than 2, 5 and 7 throws.
 */
package app.ui.scroll;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material.TextKt;
import androidx.compose.runtime.Composer;

import com.google.api.services.drive.model.File;

import com.torrenix.ui.chart.v2.ChartActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Composable lambdas of the chart screen, picked by kind. This copy has kind 2 (a text button's
 * label), kind 5 (hands a Drive file and a failure on to the callback in the payload) and kind 7,
 * the scaffold's body.
 */
public final class ChartComposables extends Lambda implements Function3 {
    /**
     * Selects the branch in invoke and never changes after construction.
     */
    public final int kind;
    /**
     * Kind 2 needs a String, kind 5 a Function2 and kind 7 a ChartActivity, so a payload of the
     * wrong type fails with ClassCastException when invoked.
     */
    public final Object payload;

    public ChartComposables(int kind, Object payload) {
        super(3);
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        int kind = this.kind;
        Object obj = this.payload;

        switch (kind) {
            case 2: {
                RowScope rowScope = (RowScope) p1;
                Composer composer = (Composer) p2;
                int flags = ((Number) p3).intValue();
                Intrinsics.checkNotNullParameter(rowScope, "$this$TextButton");
                // Masked flag bits equal to 16 allow a skip. Flags 16 give 16 & 81 = 16, so a
                // skipping composer draws no label, while flags 17 give 17 and the label is always
                // drawn.
                if ((flags & 81) == 16) {
                    Composer v = composer;
                    if (v.getSkipping()) {
                        v.skipToGroupEnd();

                        break;
                    }
                }

                TextKt.Text((String) obj, null, 0, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                break;
            }
            case 5: {
                Object scope = p1;

                File newFile = (File) p2;
                Throwable throwable = (Throwable) p3;

                // The first argument is only null-checked, and the file and throwable reach the
                // callback unchanged.
                Intrinsics.checkNotNullParameter(scope, "local");

                ((Function2) obj).invoke(newFile, throwable);
                break;
            }
            case 7: {
                PaddingValues padding = (PaddingValues) p1;
                Composer composer = (Composer) p2;
                int flags = ((Number) p3).intValue();
                Intrinsics.checkNotNullParameter(padding, "innerPadding");
                // If no padding bits are set yet, the composer is asked, and 4 is recorded for
                // changed padding or 2 for unchanged padding.
                if ((flags & 14) == 0) {
                    flags |= composer.changed(padding) ? 4 : 2;
                }

                // Flags 16 with unchanged padding become 18, and 18 & 91 = 18 allows a skip. With
                // changed padding they become 20, and 20 & 91 = 16, so the body renders and
                // renderContent gets (20 & 14) | 64 = 68.
                if ((flags & 91) == 18) {
                    Composer v = composer;
                    if (v.getSkipping()) {
                        v.skipToGroupEnd();

                        break;
                    }
                }

                ((ChartActivity) obj).renderContent(padding, composer, flags & 14 | 64);
                break;
            }
            default:
                throw new IllegalStateException("kind " + kind + " not built");
        }
        return Unit.INSTANCE;
    }
}
