package logsink

/** A crash log the handler writes to. */
typealias LogSink = com.google.firebase.crashlytics.FirebaseCrashlytics
