/*
 * Bundles several effect-disposal actions into one DisposableEffectResult, with the action chosen
 * by an int tag and an owner and a target captured at construction. Tags 0 to 2 remove a
 * transition or animation from a TransitionController, and tag 3 adds the target to an
 * ItemRegistry's pending collection. Tag 4 emits the target interaction, tag 5 calls i on the
 * owner, and any other tag unregisters component callbacks from the owner's application context.
 */
package app.ui;

import android.content.Context;

import androidx.compose.ui.platform.o0_2;
import androidx.lifecycle.c0_2;
import androidx.lifecycle.e0_2;

import interaction.Interaction;
import interaction.InteractionSource;
import interaction.InteractionSourceImpl;
import registry.ItemRegistry;
import app.measurement.Intrinsics;
import state.DisposableEffectResult;

public final class CleanupAction implements DisposableEffectResult {
    public final int $tagValue;


    public final Object $this_apply;
    public final Object $type;

    /**
     * The owner comes first, then the tag, then the target; dispose casts both objects according
     * to the tag.
     */
    public CleanupAction(Object owner, int i, Object target) {
        this.$tagValue = i;
        this.$this_apply = owner;
        this.$type = target;
    }

    @Override
    public final void dispose() {
        int i = this.$tagValue;
        Object thisApply = this.$this_apply;
        Object type = this.$type;
        switch (i) {
            case 0:
                TransitionController transitionController = (TransitionController) thisApply;
                TransitionController transition = (TransitionController) type;
                transitionController.getClass();
                Intrinsics.checkNotNullParameter(transition, "transition");
                transitionController.transitions.remove(transition);
                return;
            case 1:
                TransitionController transitionController2 = (TransitionController) thisApply;
                DeferredAnimationHandle deferredAnimation = (DeferredAnimationHandle) type;
                transitionController2.getClass();
                Intrinsics.checkNotNullParameter(deferredAnimation, "deferredAnimation");
                // A deferred animation that never produced data, or whose data holds no animation,
                // has nothing removed.
                DeferredAnimationEntry deferredAnimData = (DeferredAnimationEntry) deferredAnimation.data.getValue();
                if (deferredAnimData != null) {
                    AnimationEntry animation = deferredAnimData.animation;
                    if (animation != null) {
                        transitionController2.animations.remove(animation);
                        return;
                    }
                    return;
                }
                return;
            case 2:
                TransitionController transitionController3 = (TransitionController) thisApply;
                AnimationEntry animation2 = (AnimationEntry) type;
                transitionController3.getClass();
                Intrinsics.checkNotNullParameter(animation2, "animation");
                transitionController3.animations.remove(animation2);
                return;
            case 3:
                ((ItemRegistry) thisApply).pending.add(type);
                return;
            case 4:
                ((InteractionSourceImpl) (InteractionSource) thisApply).interactions.tryEmit((Interaction) type);
                return;
            case 5:
                ((c0_2) thisApply).i((e0_2) type);
                return;
            default:
                ((Context) thisApply).getApplicationContext().unregisterComponentCallbacks((o0_2) type);
                return;
        }
    }
}
