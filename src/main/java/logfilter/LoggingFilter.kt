package logfilter

import java.util.logging.Level
import java.util.logging.LogRecord

/** Which records reach the crash log: INFO and above. */
object LoggingFilter {
    fun accepts(record: LogRecord): Boolean = record.level.intValue() >= Level.INFO.intValue()
}
