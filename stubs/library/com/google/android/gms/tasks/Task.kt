// Stand-in for Google Play services' Task: a task that has completed, with its result or its failure.
package com.google.android.gms.tasks

class Task<TResult> internal constructor(private val value: TResult?, val exception: Exception?) {
    val isSuccessful: Boolean
        get() = exception == null

    /**
     * Throws when the task failed.
     */
    @Suppress("UNCHECKED_CAST")
    val result: TResult
        get() {
            exception?.let { throw IllegalStateException(it) }
            return value as TResult
        }

    /**
     * The task has completed already, so the listener hears of it at once.
     */
    fun addOnCompleteListener(listener: OnCompleteListener<TResult>): Task<TResult> {
        listener.onComplete(this)
        return this
    }
}
