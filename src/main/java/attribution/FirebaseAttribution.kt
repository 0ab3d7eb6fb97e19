/*
 * Sends analytics events to Firebase Analytics and fetches the device's push token on the injected
 * dispatcher.
 */
package attribution

import androidx.core.os.bundleOf
import app.logging.AnalyticsDestination
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.selterex.app.attribution.wrapper.FirebaseWrapperFetchPushToken2
import com.selterex.domain.model.push.PushTokenProvider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/** Firebase: analytics events, and the device's push token from Cloud Messaging. */
class FirebaseAttribution(private val dispatcher: CoroutineDispatcher) : AnalyticsDestination, PushTokenProvider {
    /**
     * Each map entry becomes a key-value pair for bundleOf, which throws IllegalArgumentException
     * on a value type a Bundle cannot hold.
     */
    override fun logEvent(name: String, params: Map<String, Any?>) =
        Firebase.analytics.logEvent(name, bundleOf(*params.toList().toTypedArray()))

    /**
     * withContext runs the token fetch on the dispatcher rather than on the caller's thread.
     */
    override suspend fun fetchPushToken(): String? =
        withContext(dispatcher) { FirebaseWrapperFetchPushToken2()(this) }
}
