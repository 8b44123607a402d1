/*
 * Singleton predicate over ModalBottomSheetValue: HalfExpanded maps to false, and Hidden, Expanded
 * or any other value maps to true. A null argument throws from Kotlin's parameter check.
 */
package app.chart;

import androidx.compose.material.ModalBottomSheetValue;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

public final class NotHalfExpandedPredicate extends Lambda implements Function1 {
    public static final NotHalfExpandedPredicate INSTANCE = new NotHalfExpandedPredicate();

    public NotHalfExpandedPredicate() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        ModalBottomSheetValue it = (ModalBottomSheetValue) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        return Boolean.valueOf(it != ModalBottomSheetValue.HalfExpanded);
    }
}
