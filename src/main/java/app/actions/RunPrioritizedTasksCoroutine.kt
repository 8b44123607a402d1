/*
 * Runs the tasks in ascending priority and fires the callback of only the first whose action
 * returns true, then stops. Equal priorities keep argument order, since sortedBy is stable.
 */
package app.actions

import app.priority.PrioritizedTask

internal class RunPrioritizedTasksCoroutine(
    private val firstTask: PrioritizedTask,
    private val secondTask: PrioritizedTask,
    private val thirdTask: PrioritizedTask
) {
    suspend operator fun invoke() {
        val taskList = arrayListOf(firstTask, secondTask, thirdTask)
        val sortedTasks = taskList.sortedBy { it.priority }
        for (task in sortedTasks) {
            if ((task.action() as Boolean)) {
                task.callback()
                break
            }
        }
    }
}
