/*
 * Routes java.util.logging records to one of two outputs, chosen by useAndroidLog. With the flag
 * set, it builds text from the record's message and stack trace and writes it with Log.println,
 * under a tag made from the level class and logger name. Without the flag, records accepted by
 * LoggingFilter go to Z_2.O() as a log line and a recorded exception. isLoggable and publish make
 * the same choice on the flag, and publish catches any failure and reports it through Log.e.
 */
package app.logging

import android.util.Log
import androidx.glance.appwidget.protobuf.Z_2
import java.util.logging.Handler
import java.util.logging.Level
import java.util.logging.LogRecord
import logfilter.LoggingFilter
import loglevel.AlertLevel
import loglevel.CautionLevel
import loglevel.ConfigLevel
import loglevel.CriticalLevel
import loglevel.DebugLevel
import loglevel.FatalLevel
import loglevel.FineLevel
import loglevel.NoticeLevel
import loglevel.TraceLevel
import loglevel.VerboseLevel
import loglevel.WarnLevel
import loglevel.WarningLevel
import logsink.LogSink

class PlatformLogHandler(
    val useAndroidLog: Boolean,
    val loggers: List<LogSink>,
) : Handler() {
    /**
     * With the flag set, the base Handler's level and filter decide; otherwise a null record is
     * rejected and LoggingFilter alone decides.
     */
    override fun isLoggable(record: LogRecord?): Boolean {
        return if (useAndroidLog) {
            super.isLoggable(record)
        } else {
            record != null && LoggingFilter.accepts(record)
        }
    }

    /**
     * No output is buffered here, so flush and close have nothing to do.
     */
    override fun flush() {
    }

    override fun close() {
    }

    override fun publish(record: LogRecord) {
        try {
            if (useAndroidLog) {
                val logMessage = record.message
                // A non-empty message gets the stack trace appended after a newline when a
                // throwable is present. A record with only a throwable logs just the trace, and a
                // record with neither leaves publish without writing anything.
                val message = when {
                    !logMessage.isNullOrEmpty() -> {
                        if (record.thrown == null) {
                            logMessage
                        } else {
                            logMessage + "\n" + Log.getStackTraceString(record.thrown)
                        }
                    }

                    record.thrown != null -> Log.getStackTraceString(record.thrown)

                    else -> return
                }

                val loggerName = record.loggerName
                val logSourceIdentifier = when (record.level) {
                    is AlertLevel, is CriticalLevel, is FatalLevel -> {
                        "[a] $loggerName"
                    }

                    is NoticeLevel, is DebugLevel, is ConfigLevel -> {
                        "[w] $loggerName"
                    }

                    is WarnLevel, is CautionLevel, is WarningLevel -> {
                        "[i] $loggerName"
                    }

                    is FineLevel, is TraceLevel, is VerboseLevel -> {
                        "[p] $loggerName"
                    }

                    else -> "[m] $loggerName"
                }


                // Only the exact standard value or one above it maps specially: INFO 800 or 801
                // gives Log.INFO, FINE 500 gives DEBUG, WARNING 900 gives WARN, and SEVERE 1000
                // gives ERROR. Any other value, such as CONFIG 700 or FINER 400, falls back to
                // DEBUG.
                val severity = when (record.level.intValue()) {
                    Level.INFO.intValue(), Level.INFO.intValue() + 1 -> Log.INFO

                    Level.FINE.intValue(), Level.FINE.intValue() + 1 -> Log.DEBUG

                    Level.WARNING.intValue(), Level.WARNING.intValue() + 1 -> Log.WARN

                    Level.SEVERE.intValue(), Level.SEVERE.intValue() + 1 -> Log.ERROR

                    else -> Log.DEBUG
                }


                Log.println(
                    severity, logSourceIdentifier, message
                )
            } else if (LoggingFilter.accepts(record)) {
                // LoggingFilter is checked again here because publish can be reached without going
                // through isLoggable.
                val message = record.message
                // All messages go out first, then all exceptions
                if (message != null) {
                    // The line is prefixed with the logger name and sent once per entry in
                    // loggers.
                    loggers.forEach {
                        Z_2.O().log("${record.loggerName}: $message")
                    }
                }
                record.thrown?.let { thrown ->
                    loggers.forEach {
                        Z_2.O().recordException(thrown)
                    }
                }
            }
        } catch (e: Throwable) {
            // Any Throwable from formatting or output is caught and reported here instead of
            // propagating to the caller of publish.
            Log.e(
                PlatformLogHandler::class.java.simpleName, "Error logging message", e
            )
        }
    }
}
