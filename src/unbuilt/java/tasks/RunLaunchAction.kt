/*
 * Stores a freshly computed delta, then animates the controller with a MultiLambda of kind 3 as
 * the step and a ControllerAction of kind 1 for the end.
 */
package tasks

import actions.ControllerAction
import kotlinx.coroutines.Job
import app.lambdas.MultiLambda

suspend fun runLaunchAction(controller: BackupController, value: ScrollHandler, handle: Job) {
    controller.animationState.delta = BackupController.computeDelta(controller)
    val step = MultiLambda(controller, value, handle, 3)
    val onEnd = ControllerAction(1, controller)
    controller.animationState.animate(step, onEnd)
}
