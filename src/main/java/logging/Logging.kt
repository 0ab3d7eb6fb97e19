package logging

import java.util.logging.Level

/** The java.util.logging logger named after this object. */
fun Any.logger(): java.util.logging.Logger = app.logging.loggerFor(this)

/** The last flag of the callers is taken and not used here, as in AdLogger. */
fun java.util.logging.Logger.log(message: String, flag: Boolean) = info(message)

/** The levels the app logs at, as java.util.logging levels. */
object TraceLevel {
    val ERROR: Level = Level.SEVERE
}
