package app.home

import android.app.Activity
import com.google.android.ump.UserMessagingPlatform
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class ConsentInfoRequester(
    private val environment: AppEnvironment,
    private val activity: Activity,
) {

    /**
     * Suspends until the consent form is shown and dismissed or not needed; an update failure is
     * logged and ends the wait.
     */
    suspend fun requestConsentInfo() = suspendCancellableCoroutine<Unit> { continuation ->
        val consentInformation = UserMessagingPlatform.getConsentInformation(environment.context)

        val params = environment.consentInformation.value

        consentInformation.requestConsentInfoUpdate(
            activity,
            params,
            { UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity) { continuation.resume(Unit) } },
            { error ->
                logger.logInfo("checkConsent error code: ${error.errorCode}, ${error.message}")
                continuation.resume(Unit)
            },
        )
    }
}
