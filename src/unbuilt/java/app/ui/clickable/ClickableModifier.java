/*
 * Builds a clickable modifier during composition. It reads the current indication from its
 * composition local and remembers one interaction source across recompositions. It then passes
 * both, together with the enabled flag, label, role and click action stored at construction, to
 * ActionBarHelper.clickable. The four fields are set once and only read by invoke.
 */
package app.ui.clickable;

import com.google.android.gms.internal.ads.hh1;

import app.measurement.Intrinsics;

import functions.Callback0;
import functions.Callback3;

import interaction.MutableInteractionSource;
import markers.EmptyMarker;
import modifier.Modifier;
import modifier.ModifierCompanion;
import runtime.ComposerImpl;
import runtime.ThemeScope;
import semantics.SemanticRole;

import support.ActionBarHelper;
import support.LambdaBase;

public final class ClickableModifier extends LambdaBase implements Callback3 {
    public final boolean enabled;
    public final String label;
    public final SemanticRole semantics;
    public final Callback0 onClick;

    public ClickableModifier(boolean enabled, String label, SemanticRole semantics, Callback0 onClick) {
        super(3);
        this.enabled = enabled;
        this.label = label;
        this.semantics = semantics;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object modifierArg, Object composerArg, Object changedArg) {
        Modifier modifier = (Modifier) modifierArg;
        ThemeScope themeScope = (ThemeScope) composerArg;
        ((Number) changedArg).intValue();
        Intrinsics.checkNotNullParameter(modifier, "$this$composed");
        ComposerImpl composer = (ComposerImpl) themeScope;
        composer.startReplaceableGroup(-756081143);
        ModifierCompanion companion = ModifierCompanion.INSTANCE;
        Indication indication = (Indication) composer.consume(IndicationLocals.localIndication);
        composer.startReplaceableGroup(-492369756);
        // rememberedValue returns the empty marker only while nothing is stored in this slot, so a
        // MutableInteractionSource is created and stored on the first composition and the same
        // instance is reused on every later one.
        Object interactionSource = composer.rememberedValue();
        EmptyMarker empty = hh1.o;
        if (interactionSource == empty) {
            interactionSource = new MutableInteractionSource();
            composer.updateRememberedValue(interactionSource);
        }
        composer.end(false);
        Modifier result = ActionBarHelper.clickable(companion, (MutableInteractionSource) interactionSource, indication, this.enabled, this.label, this.semantics, this.onClick);
        composer.end(false);
        return result;
    }
}
