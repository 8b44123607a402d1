/*
 * Defines a one-dimensional float animation curve that yields value, velocity, total duration and
 * end velocity from start value, target and initial velocity.
 */
package app.ui;

public interface FloatVectorAnimationSpec extends AnimationSpec {
    float getValueFromNanos(long playTimeNanos, float initialValueTerm, float targetValueTerm, float initialVelocityTerm);

    float getVelocityFromNanos(long playTimeNanos, float initialValueTerm, float targetValueTerm, float initialVelocityTerm);

    long durationNanos(float initialValueTerm, float targetValueTerm, float initialVelocityTerm);

    float endVelocity(float initialValueTerm, float targetValueTerm, float initialVelocityTerm);
}
