/*
 * Animates a float from 0 toward targetValue using animationSpec. Each frame goes to a kind-1
 * ChartBackupLambda, which scrolls the handler by the change since previous.
 */
package tasks

import animation.Animations
import kotlin.jvm.internal.Ref
import motion.MotionSpec

class AnimateFloatAction(val targetValue: Float, val animationSpec: MotionSpec, val previous: Ref.FloatRef) {
    suspend fun run(value: ScrollHandler) {
        Animations.animate(
            0.0f,
            this.targetValue,
            0.0f,
            this.animationSpec,
            ChartBackupLambda(this.previous, 1, value),
        )
    }
}
