/*
 * Opens an email-app chooser for sending feedback, with a subject formatted from string resources,
 * version data and the subject use case, after sending device info; if no email app exists, a
 * message is shown instead.
 */
package com.selterex.app.provider

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import com.sports.schedules.scores.baseball.mlb.R

/**
 * Sends feedback email via Intent chooser.
 *
 */
internal class EmailProviderSendFeedbackEmail2(private val provider: EmailProvider) {
    suspend operator fun invoke() {
        val title = provider.context.getString(R.string.feedback_chooser_title)
        val email = provider.context.getString(R.string.support_email)
        // The four values fill the feedback_email_subject format arguments in order.
        val subject = provider.context.getString(
            R.string.feedback_email_subject,
            provider.context.getString(R.string.app_name),
            provider.appConfig.versionName,
            provider.appConfig.appInfo.shortName.uppercase(),
            provider.subjectUseCase()
        )

        // Send device info in the background
        provider.deviceInfoProvider.sendDeviceInfo()

        try {
            val emailIntent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$email?subject=$subject"))
            val chooser = Intent.createChooser(emailIntent, title)
            // Needed for startActivity when the context is not an Activity.
            chooser.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            provider.context.startActivity(chooser)
        } catch (e: ActivityNotFoundException) {
            // Device info was already sent above, even when this path runs.
            provider.notificationPoster.showMessage(R.string.error_no_email_clients)
        }
    }
}
