package com.selterex.app.compose.screen.schedule

import com.selterex.database.dao.KeyValueDao
import java.util.logging.Level
import java.util.logging.Logger

/**
 * The app's log calls, handed on to java.util.logging; LogInitializer puts PlatformLogHandler on
 * its root logger. [priority] is an android.util.Log priority. The last flag of the callers is
 * taken and not used here.
 */
object AdLogger {
    private val levels = mapOf(2 to Level.FINEST, 3 to Level.FINE, 4 to Level.INFO, 5 to Level.WARNING)

    fun tag(source: Any): String = source.javaClass.simpleName

    fun tagFor(source: Any): String = tag(source)

    fun log(priority: Int, message: String?, throwable: Throwable?, tag: String, flag: Boolean = false) =
        Logger.getLogger(tag).log(levels[priority] ?: Level.SEVERE, message, throwable)

    fun logThrowable(priority: Int, message: String?, throwable: Throwable?, tag: String, flag: Boolean) =
        log(priority, message, throwable, tag, flag)

    fun debug(tag: String, message: String, flag: Boolean = false) = log(3, message, null, tag, flag)

    fun info(tag: String, message: String, flag: Boolean) = log(4, message, null, tag, flag)

    /** Logged as an error whatever [kind] its caller passes. */
    fun error(kind: Int, message: String?, throwable: Throwable?, tag: String) = log(6, message, throwable, tag)

    fun logWarning(tag: String, message: String, isCrashReportNeeded: Boolean) = log(5, message, null, tag, isCrashReportNeeded)

    suspend fun put(dao: KeyValueDao, key: String, json: String) = dao.putValue(key, json)

    fun logger(source: Any): String = tag(source)

    fun error(tag: String, message: String, flag: Boolean) = log(6, message, null, tag, flag)

    fun log(priority: Int, message: String?, tag: String, flag: Boolean) = log(priority, message, null, tag, flag)

    fun log(tag: String, message: String) = debug(tag, message)

    fun logTag(source: Any): String = tag(source)
}

fun log(priority: Int, message: String?, throwable: Throwable?, tag: String, flag: Boolean) =
    AdLogger.log(priority, message, throwable, tag, flag)

fun Any.logTag(): String = AdLogger.tag(this)

fun loggerTag(source: Any): String = AdLogger.tag(source)
