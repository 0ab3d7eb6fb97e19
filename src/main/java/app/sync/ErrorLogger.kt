package app.sync

import app.errors.isConnectionError
import com.google.firebase.crashlytics.FirebaseCrashlytics

/** Records a failed load in the crash reports, unless the server could not be reached. */
class ErrorLogger : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        if (!isConnectionError(error)) FirebaseCrashlytics.getInstance().recordException(error)
    }
}

/** Notes a failed load's message in the crash reports' log. */
class MessageTracker : (Throwable) -> Unit {
    override fun invoke(error: Throwable) = FirebaseCrashlytics.getInstance().log("load failed: ${error.message}")
}
