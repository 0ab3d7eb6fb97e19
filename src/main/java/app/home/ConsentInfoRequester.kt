package app.home

import android.app.Activity
import app.bridge.BridgeHandler
import com.google.android.ump.UserMessagingPlatform
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class ConsentInfoRequester(
    private val environment: AppEnvironment,
    private val activity: Activity,
) {

    /**
     * Suspends until the consent form is shown and dismissed or not needed; update failures go to
     * BridgeHandler, which receives the continuation.
     */
    suspend fun requestConsentInfo() = suspendCancellableCoroutine<Unit> { continuation ->
        val consentInformation = UserMessagingPlatform.getConsentInformation(environment.context)

        val params = environment.consentInformation.value

        consentInformation.requestConsentInfoUpdate(
            activity,
            params,
            { UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity) { continuation.resume(Unit) } },
            BridgeHandler(continuation, environment),
        )
    }
}
