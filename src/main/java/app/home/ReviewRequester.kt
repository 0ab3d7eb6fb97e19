/*
 * Shows the Play in-app review flow when ReviewScheduler allows it. After a four-second wait it
 * asks Play for a review flow, and launches it only if that request succeeds. The last-review time
 * is saved as soon as the listener is attached, before the request completes, so the scheduler's
 * reset window starts even if the flow never appears.
 */
package app.home

import android.app.Activity
import com.google.android.play.core.review.ReviewManagerFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.seconds

public class ReviewRequester(
    private val scheduler: ReviewScheduler,
    private val context: Activity,
) {
    /**
     * Requests the in-app review flow if [ReviewScheduler] allows it.
     * Returns `true` if the review flow was requested.
     */
    public suspend fun CoroutineScope.requestReview(): Boolean {
        if (scheduler.shouldShowReview()) {
            logger.logInfo("showing app review dialog in 4 seconds...")
            delay(4.seconds)
            val manager = ReviewManagerFactory.create(context)
            val task = manager.requestReviewFlow()
            // Launching needs the ReviewInfo from a successful request, so a failed request ends
            // here with nothing shown.
            task.addOnCompleteListener { result ->
                if (result.isSuccessful) {
                    manager.launchReviewFlow(context, result.result)
                }
            }
            scheduler.configuration.updateLastReviewTs(System.currentTimeMillis())
            return true
        }
        return false
    }
}
