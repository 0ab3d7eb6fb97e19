package logsink

/**
 * A crash log the handler writes to: the app's Firebase wrapper (app/di/ServiceFactory.kt case 20),
 * whose writes go to Crashlytics.
 */
typealias LogSink = attribution.FirebaseAttribution
