/*
 * Stateless function, shared through INSTANCE, that returns Boolean true for every
 * ModalBottomSheetValue except HalfExpanded, which gives false. A null argument throws from the
 * parameter check.
 */
package app.chart;

import androidx.compose.material.ModalBottomSheetValue;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

public final class NotHalfExpandedCheck extends Lambda implements Function1 {
    public static final NotHalfExpandedCheck INSTANCE = new NotHalfExpandedCheck();

    public NotHalfExpandedCheck() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        ModalBottomSheetValue it = (ModalBottomSheetValue) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        return Boolean.valueOf(it != ModalBottomSheetValue.HalfExpanded);
    }
}
