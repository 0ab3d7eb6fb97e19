package app.log

import com.selterex.app.compose.screen.schedule.AdLogger

// The view models' log calls, handed on to AdLogger.
fun log(priority: Int, message: String?, throwable: Throwable?, tag: String) = AdLogger.log(priority, message, throwable, tag)

fun tagOf(source: Any): String = AdLogger.tag(source)
