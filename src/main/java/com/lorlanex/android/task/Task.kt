package com.lorlanex.android.task

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * One job of a screen's start-up queue (a guide, a dialog, a check). The queue runs its tasks one
 * after another by priority; a task says when it is done with [finishTask], and while it has
 * something on screen it is marked showing.
 */
abstract class Task(context: Context) {

    protected val mContext: Context = context

    var isShowing = false
        private set
    var isFinished = false
        private set

    private var onFinished: (() -> Unit)? = null

    abstract fun priority(): Int

    /**
     * Runs on the main thread with the result of the task's work (none for a task that only
     * shows something).
     */
    abstract fun handleResultInnerInMainThread(result: Any?, coroutineScope: CoroutineScope)

    fun execute(coroutineScope: CoroutineScope, onFinished: () -> Unit) {
        // This is stored before launch, so a finishTask called from the handler already sees it.
        this.onFinished = onFinished
        // The handler runs on the scope's dispatcher, so it is on the main thread only if the
        // scope's dispatcher is. No work result is passed, hence null.
        coroutineScope.launch { handleResultInnerInMainThread(null, coroutineScope) }
    }

    protected fun markShowing() {
        isShowing = true
    }

    protected fun finishTask() {
        isShowing = false
        isFinished = true
        onFinished?.invoke()
        // Once cleared, a second finishTask call no longer notifies the queue.
        onFinished = null
    }
}
