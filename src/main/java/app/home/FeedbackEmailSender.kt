/*
 * Formats a feedback subject from the app name, version, uppercased short app name and an extra
 * value, calls done() on the shortcut settings on their own dispatcher, then opens an email
 * chooser.
 */
package app.home

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import app.support.EmailDependencies
import com.sports.schedules.scores.baseball.mlb.R
import kotlinx.coroutines.withContext

/**
 * Sends feedback email and shows the chooser
 */
class FeedbackEmailSender(
    private val deps: EmailDependencies,
) {

    suspend fun send() {
        val chooserText = deps.context.getString(R.string.feedback_chooser_title)
        val email = deps.context.getString(R.string.support_email)
        val subject = deps.context.getString(
            R.string.feedback_email_subject,
            deps.context.getString(R.string.app_name),
            deps.appInfo.versionName,
            deps.appInfo.app.shortName.uppercase(),
            deps.extraSource.provide(),
        )
        // This finishes before the chooser opens, so it runs even when no email client is found.
        withContext(deps.shortcutSettings.dispatcher) {
            deps.shortcutSettings.done()
        }
        try {
            val intent = Intent.createChooser(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$email?subject=$subject")), chooserText)
            // NEW_TASK lets startActivity work when the context is not an activity.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            deps.context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // startActivity throws this when no app resolves the intent; the user sees a message
            // instead of a crash.
            deps.messaging.showMessage(R.string.error_no_email_clients)
        }
    }
}
