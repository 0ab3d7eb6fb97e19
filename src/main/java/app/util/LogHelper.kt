package app.util

import app.logging.logError
import java.util.logging.Logger

object LogHelper {
    /** Logs that [text] failed to read; the last flag of the callers is taken and not used here. */
    @JvmStatic
    fun logFailure(prefix: String, text: String?, logger: Logger, throwable: Throwable, flag: Boolean) =
        logger.logError(throwable, prefix + text)
}
