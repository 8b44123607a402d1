package app.priority

/**
 * A startup prompt: [action] tells whether it is due (a Boolean), [callback] shows it; the lowest
 * [priority] that is due goes first.
 */
class PrioritizedTask(val priority: Int, val action: () -> Any, val callback: () -> Any)
