package j

import com.selterex.app.compose.screen.schedule.AdLogger

/** The app's logger under a minified name: log(priority, message, throwable, tag) and a source's tag. */
object LoggerFactory {
    @JvmStatic
    fun log(priority: Int, message: String?, throwable: Throwable?, tag: String) = AdLogger.log(priority, message, throwable, tag)

    @JvmStatic
    fun tagOf(source: Any): String = AdLogger.tag(source)
}
