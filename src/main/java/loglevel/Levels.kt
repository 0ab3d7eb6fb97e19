/*
 * Defines named java.util.logging levels so records can carry the app's level names. Several names
 * share one numeric value.
 */
package loglevel

import java.util.logging.Level

// The app's own log levels, each at the java.util.logging level it stands for.
class FatalLevel : Level("FATAL", SEVERE.intValue())
class AlertLevel : Level("ALERT", SEVERE.intValue())
class CriticalLevel : Level("CRITICAL", SEVERE.intValue())
/**
 * WARN, WARNING and CAUTION all take WARNING's value, so a filter comparing intValue treats them
 * alike.
 */
class WarnLevel : Level("WARN", WARNING.intValue())
class WarningLevel : Level("WARNING", WARNING.intValue())
class CautionLevel : Level("CAUTION", WARNING.intValue())
class NoticeLevel : Level("NOTICE", INFO.intValue())
class ConfigLevel : Level("CONFIG", CONFIG.intValue())
class DebugLevel : Level("DEBUG", FINE.intValue())
class FineLevel : Level("FINE", FINE.intValue())
/**
 * TRACE sits at FINER and VERBOSE at FINEST, both below DEBUG and FINE.
 */
class TraceLevel : Level("TRACE", FINER.intValue())
class VerboseLevel : Level("VERBOSE", FINEST.intValue())
