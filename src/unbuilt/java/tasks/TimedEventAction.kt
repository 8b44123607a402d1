/*
 * Wraps the event's packed position in a Position, passes it with source to action, and resumes
 * when action finishes.
 */
package tasks

import geometry.Position
import pointer.PointerChange

suspend fun timedEventAction(action: suspend (SuspendSource, Position) -> Unit, source: SuspendSource, event: PointerChange) {
    val packed = event.positionValue
    val position = Position(packed)
    action(source, position)
}
