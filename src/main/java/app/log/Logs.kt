package app.log

import com.selterex.app.compose.screen.schedule.AdLogger

/** The widget's debug log: a tag for a source, and a message under that tag. */
object Logs {
    fun logger(source: Any): String = AdLogger.tag(source)

    fun log(tag: String, message: String) = AdLogger.debug(tag, message)
}
