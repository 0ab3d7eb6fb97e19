package log

import java.util.logging.Logger

object LoggerFactory {
    /** The java.util.logging logger named after [source]. */
    fun getLogger(source: Any): Logger = app.logging.loggerFor(source)

    fun debug(logger: Logger, message: String) = logger.fine(message)

    /** The last flag of the callers is taken and not used here, as in AdLogger. */
    fun error(message: String, throwable: Throwable, logger: Logger, flag: Boolean) =
        logger.log(java.util.logging.Level.SEVERE, message, throwable)
}
