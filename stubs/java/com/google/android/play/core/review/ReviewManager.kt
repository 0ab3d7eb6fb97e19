// Stand-in for Play's in-app review (com.google.android.play.core.review). The real package is on
// Maven Central but needs Play services' Task, which the Firebase stand-ins stand in for; there is
// no Play Store here, so a request gives a ReviewInfo at once and launching the flow shows nothing.
package com.google.android.play.core.review

import android.app.Activity
import android.content.Context
import com.google.android.gms.tasks.Task

class ReviewInfo

class ReviewManager {
    fun requestReviewFlow(): Task<ReviewInfo> = Task(ReviewInfo())

    fun launchReviewFlow(activity: Activity, reviewInfo: ReviewInfo): Task<Unit> = Task(Unit)
}

object ReviewManagerFactory {
    @JvmStatic
    fun create(context: Context) = ReviewManager()
}
