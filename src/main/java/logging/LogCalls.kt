package logging

import com.selterex.app.compose.screen.schedule.AdLogger

/** AdLogger's call under this package's name; [priority] is an android.util.Log priority. */
fun log(priority: Int, message: String?, throwable: Throwable?, tag: String) = AdLogger.log(priority, message, throwable, tag)

fun logTag(source: Any) = AdLogger.tag(source)
