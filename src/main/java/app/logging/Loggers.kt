package app.logging

import java.util.logging.Level
import java.util.logging.Logger as JavaLogger

/** The java.util.logging logger named after [source], as AdLogger names its tags. */
fun loggerFor(source: Any): JavaLogger = JavaLogger.getLogger(Logger.tag(source))

fun log(logger: JavaLogger, message: String) = logger.info(message)

fun JavaLogger.logDebug(message: String) = fine(message)

fun JavaLogger.logError(throwable: Throwable, message: String) = log(Level.SEVERE, message, throwable)

object LoggerFactory {
    @JvmStatic
    fun loggerFor(source: Any): JavaLogger = app.logging.loggerFor(source)

    @JvmStatic
    fun log(logger: JavaLogger, message: String) = logger.info(message)

    @JvmStatic
    fun loggerOf(source: Any): JavaLogger = app.logging.loggerFor(source)

    /** The last flag of the callers is taken and not used here, as in AdLogger. */
    @JvmStatic
    fun log(message: String, throwable: Throwable, logger: JavaLogger, flag: Boolean) = logger.logError(throwable, message)
}
