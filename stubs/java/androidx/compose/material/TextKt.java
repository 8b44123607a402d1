// Stand-in for Compose Material's Text (Compose Material is not served; foundation's BasicText has
// an inline-class parameter Java cannot name): the text is laid out by a TextView in an AndroidView.
// Inside a clickable stand-in (Tab, FilterChip, IconButton, Checkbox) the TextView takes the tap
// and shows the selected state; style parameters are taken and not applied.
package androidx.compose.material;

import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.viewinterop.AndroidView_androidKt;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TextKt {
    /** The tap action and selected state of the clickable stand-in around a text. */
    static final ProvidableCompositionLocal<Pair<Function0, Boolean>> LocalClick = CompositionLocalKt.staticCompositionLocalOf(() -> null);

    private TextKt() {
    }

    public static void Text(String text, Modifier modifier, long color, long fontSize, Object fontStyle, Object fontWeight, Object fontFamily,
                            long letterSpacing, Object textDecoration, Object textAlign, long lineHeight, int overflow, boolean softWrap,
                            int maxLines, int minLines, Function1 onTextLayout, Object style, Composer composer, int changed, int changed1, int defaults) {
        Pair<Function0, Boolean> click = composer.consume(LocalClick);
        AndroidView_androidKt.AndroidView(context -> {
            TextView view = new TextView(context);
            view.setGravity(Gravity.CENTER_VERTICAL);
            // Fixed padding in pixels, not dp, which Compose Material's Text does not add.
            view.setPadding(12, 8, 12, 8);
            return view;
        }, modifier == null ? Modifier.Companion : modifier, view -> {
            view.setText(text);
            boolean selected = click != null && click.getSecond();
            // color is ignored; Compose Material's Text draws in it when given.
            view.setTextColor(selected ? Color.WHITE : Color.DKGRAY);
            view.setBackgroundColor(selected ? 0xFF3F51B5 : (click != null ? 0xFFE0E0E0 : Color.TRANSPARENT));
            view.setOnClickListener(click == null ? null : v -> click.getFirst().invoke());
            view.setClickable(click != null);
            return Unit.INSTANCE;
        }, composer, 0, 0);
    }

    /** The content of a clickable stand-in, its texts taking the tap. */
    static void clickable(Function0 onClick, boolean selected, Function2 content, Composer composer) {
        CompositionLocalKt.CompositionLocalProvider(new ProvidedValue[]{LocalClick.provides(new Pair<>(onClick, selected))}, content, composer, 8);
    }
}
