/*
 * Chooses the animation spec used to animate a float across a transition segment, by variant.
 * invoke receives the segment, a ThemeScope and a third number whose value it does not use, and
 * delegates to selectSpec. selectSpec opens a composer group, picks a spec from the segment's
 * phase pair, and closes the group before returning. Variant 0 takes the fade spec from the enter
 * data when entering and from the exit data when exiting. Every other variant returns
 * TransitionDefaults.defaultSpring in all three branches.
 */
package app.lambdas;

import i0.ThemeScope;

import app.measurement.Checks;

import app.ui.TransitionSegment;

import tf.Callback3;

import uf.LambdaBase;

public final class AnimateFloatLambda extends LambdaBase implements Callback3 {
    public final int variant;
    public final EnterSpec enter;
    public final ExitSpec exit;

    /**
     * super(3) declares three arguments, matching the three-argument invoke.
     */
    public AnimateFloatLambda(EnterSpec enter, ExitSpec exit, int variant) {
        super(3);
        this.variant = variant;
        this.enter = enter;
        this.exit = exit;
    }

    public final app.ui.FiniteSpec selectSpec(TransitionSegment animateFloat, ThemeScope themeScope) {
        switch (this.variant) {
            case 0: {
                Checks.checkParameter(animateFloat, "$this$animateFloat");
                i0.ComposerState composer = (i0.ComposerState) themeScope;
                // This startGroup must be matched by the endGroup below on every path; each branch
                // only assigns spec, so control always reaches endGroup before the return.
                composer.startGroup(-57153604);
                TransitionPhase preEnter = TransitionPhase.PreEnter;
                TransitionPhase visible = TransitionPhase.Visible;
                app.ui.FiniteSpec spec = TransitionDefaults.defaultSpring;
                // Entering means PreEnter to Visible. A missing fade, or a fade whose own
                // animationSpec is null, falls back to defaultSpring, so a null animationSpec
                // animates with the default spring.
                if (animateFloat.isTransitioning(preEnter, visible)) {
                    FadeSpec fade = this.enter.data.fade;
                    if (fade != null) {
                        spec = fade.animationSpec;
                        if (spec == null) {
                            spec = TransitionDefaults.defaultSpring;
                        }
                    }
                } else if (animateFloat.isTransitioning(visible, TransitionPhase.PostExit)) {
                    // On the Visible to PostExit pair the exit fade is read the same way; any
                    // other pair uses the default spring.
                    FadeSpec fade = this.exit.data.fade;
                    if (fade != null) {
                        spec = fade.animationSpec;
                        if (spec == null) {
                            spec = TransitionDefaults.defaultSpring;
                        }
                    }
                } else {
                    spec = TransitionDefaults.defaultSpring;
                }
                composer.endGroup(false);
                return spec;
            }
            default: {
                Checks.checkParameter(animateFloat, "$this$animateFloat");
                i0.ComposerState composer = (i0.ComposerState) themeScope;
                composer.startGroup(-53984035);
                TransitionPhase preEnter = TransitionPhase.PreEnter;
                TransitionPhase visible = TransitionPhase.Visible;
                app.ui.SpringConfig spec;
                if (animateFloat.isTransitioning(preEnter, visible)) {
                    // getClass() throws if enter.data is null; otherwise the result is the default
                    // spring whatever that data holds.
                    this.enter.data.getClass();
                    spec = TransitionDefaults.defaultSpring;
                } else if (animateFloat.isTransitioning(visible, TransitionPhase.PostExit)) {
                    this.exit.data.getClass();
                    spec = TransitionDefaults.defaultSpring;
                } else {
                    spec = TransitionDefaults.defaultSpring;
                }
                composer.endGroup(false);
                return spec;
            }
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.variant) {
            case 0: {
                TransitionSegment animateFloat = (TransitionSegment) obj;
                ThemeScope themeScope = (ThemeScope) obj2;
                ((Number) obj3).intValue();
                return selectSpec(animateFloat, themeScope);
            }
            default: {
                TransitionSegment animateFloat = (TransitionSegment) obj;
                ThemeScope themeScope = (ThemeScope) obj2;
                ((Number) obj3).intValue();
                return selectSpec(animateFloat, themeScope);
            }
        }
    }
}
