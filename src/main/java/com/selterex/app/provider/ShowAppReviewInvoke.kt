/*
 * Waits for an optional delay, then runs the game score use case, then requests a review flow
 * whose completion is handled by a ReviewRequestListener holding showAppReview and the manager.
 */
package com.selterex.app.provider

import com.google.android.play.core.review.b
import com.google.android.play.core.review.d
import review.ReviewDelay

internal class ShowAppReviewInvoke(
    private val delay: ReviewDelay?,
    private val showAppReview: ShowAppReview,
) {

    suspend operator fun invoke() {
        // A null delay skips waiting; otherwise seconds become milliseconds, so 3 waits 3000.
        delay?.let {
            // The delay is configured in seconds
            kotlinx.coroutines.delay(it.seconds * 1000L)
        }
        showAppReview.gameScoreUseCase.execute()
        val applicationContext = showAppReview.context.applicationContext ?: showAppReview.context
        val reviewManager = b(d(applicationContext))
        reviewManager.requestReviewFlow().addOnCompleteListener(ReviewRequestListener(showAppReview, reviewManager))
    }

}
