/*
 * Suspends until the Firebase Messaging token request completes, then returns the token, or null
 * if the task failed. The scope argument is used only to tag the log entry written when the
 * waiting coroutine is cancelled.
 */
package com.selterex.app.attribution.wrapper

import com.selterex.app.compose.screen.schedule.AdLogger
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

internal class FirebaseWrapperFetchPushToken2 {
    suspend operator fun invoke(scope: CoroutineScope): String? {
        return suspendCancellableCoroutine { continuation ->
            val firebaseMessaging = com.google.firebase.messaging.FirebaseMessaging.getInstance()
            firebaseMessaging.token.addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    val pushToken = task.result
                    continuation.resume(pushToken)
                } else {
                    // A failed task resumes with null instead of throwing, so callers must handle
                    // a missing token.
                    continuation.resume(null)
                }
            }
            // Logs the cancellation cause at error priority, tagged by the calling scope
            continuation.invokeOnCancellation {
                AdLogger.log(6, null, it, AdLogger.tag(scope), false)
            }
        }
    }
}
