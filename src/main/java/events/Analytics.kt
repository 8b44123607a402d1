package events

import app.ads.LifecycleDispatcher
import app.ads.TaskQueues
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The app's notification bus: a posted notification reaches, on its own queue, every observer
 * registered under the notification's name, with the posted parameters.
 */
class Analytics {
    private class Observer(val name: String, val queue: LifecycleDispatcher, val listener: (Any?) -> Unit)

    /**
     * Copy-on-write lets post iterate while observers are added or removed, even from inside a
     * listener.
     */
    private val observers = CopyOnWriteArrayList<Observer>()

    fun addObserver(name: String, queue: LifecycleDispatcher, listener: (Any?) -> Unit) {
        observers.add(Observer(name, queue, listener))
    }

    fun removeObserver(listener: ((Any?) -> Unit)?) {
        // Matching is by identity, so a separate lambda with the same body removes nothing, and
        // null removes nothing.
        observers.removeAll { it.listener === listener }
    }

    fun post(name: String, params: Map<String, Any?>) {
        for (observer in observers) {
            if (observer.name == name) {
                TaskQueues.execute(observer.queue) { observer.listener(params) }
            }
        }
    }

    companion object {
        @JvmField
        val shared = Analytics()
    }
}
