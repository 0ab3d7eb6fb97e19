/*
 * Runs only the game score use case of showAppReview.
 */
package com.selterex.app.provider

internal class ShowAppReviewUseCaseInvoke(
    private val showAppReview: ShowAppReview,
) {

    suspend operator fun invoke() {
        showAppReview.gameScoreUseCase.execute()
    }

}
