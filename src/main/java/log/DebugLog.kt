/*
 * Package-level shortcuts to AdLogger's tag and debug calls.
 */
package log

import com.selterex.app.compose.screen.schedule.AdLogger

fun logTag(source: Any): String = AdLogger.tag(source)

fun logDebug(tag: String, message: String, flag: Boolean) = AdLogger.debug(tag, message, flag)
