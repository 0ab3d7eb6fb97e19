package logging

import java.util.logging.Logger

object Logs {
    @JvmStatic
    fun loggerFor(source: Any): Logger = app.logging.loggerFor(source)

    /** The last flag of the callers is taken and not used here, as in AdLogger. */
    @JvmStatic
    fun logMessage(logger: Logger, message: String, flag: Boolean) = logger.info(message)
}
