// Stand-in for Play services' Task (com.google.android.gms.tasks), as the messaging stand-in
// hands it out: a task already finished, with its result or its exception.
package com.google.android.gms.tasks

class Task<T>(private val value: T?, val exception: Exception? = null) {
    val isSuccessful: Boolean get() = exception == null

    val result: T get() = if (exception == null) value as T else throw IllegalStateException(exception)

    fun addOnCompleteListener(listener: OnCompleteListener<T>): Task<T> {
        listener.onComplete(this)
        return this
    }
}

fun interface OnCompleteListener<T> {
    fun onComplete(task: Task<T>)
}
