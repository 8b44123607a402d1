/*
 * Singleton indication whose createIndication passes the interaction source only to
 * checkNotNullParameter and returns the shared AppHelpers.senary value.
 */
package app.ui.clickable;

import app.measurement.Intrinsics;
import interaction.InteractionSource;
import runtime.ComposerImpl;
import runtime.ThemeScope;
import app.util.AppHelpers;

public final class NoIndication implements Indication {
    public static final NoIndication INSTANCE = new NoIndication();

    @Override
    public final IndicationInstance createIndication(InteractionSource interactionSource, ThemeScope themeScope) {
        Intrinsics.checkNotNullParameter(interactionSource, "interactionSource");
        ComposerImpl composer = (ComposerImpl) themeScope;
        // The lookup is wrapped in its own replaceable group, so this call takes a single balanced
        // group in the composer.
        composer.startReplaceableGroup(285654452);
        AppHelpers indicationNodeFactory = AppHelpers.senary;
        composer.end(false);
        return indicationNodeFactory;
    }
}
