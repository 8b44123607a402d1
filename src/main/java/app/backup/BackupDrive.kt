package app.backup

import kotlin.jvm.internal.Ref

/*
 * The Drive tasks' callbacks, kept while a task runs on its queue, and the steps that hand each
 * task's results to them on the main queue.
 */
lateinit var searchCallback: Function2<Any?, Any?, Any?>
lateinit var createFolderCallback: Function2<Any?, Any?, Any?>
lateinit var downloadCallback: Function2<Any?, Any?, Any?>

/**
 * Each step hands the task's captured result and failure to its callback; a lateinit callback read
 * before it is set throws.
 */
fun onSearchFinished(results: List<*>, failure: Ref.ObjectRef<*>) {
    searchCallback.invoke(results, failure.element)
}

fun onFolderCreated(folder: Ref.ObjectRef<*>, failure: Ref.ObjectRef<*>) {
    createFolderCallback.invoke(folder.element, failure.element)
}

fun onFileDownloaded(file: Ref.ObjectRef<*>, failure: Ref.ObjectRef<*>) {
    downloadCallback.invoke(file.element, failure.element)
}

/**
 * The upload's callback lives on the task itself, not in a shared field.
 */
fun onTaskResult(task: DriveTask, uploaded: Ref.ObjectRef<*>, failure: Ref.ObjectRef<*>) {
    task.callback.invoke(uploaded.element, failure.element)
}
