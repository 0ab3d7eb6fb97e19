/*
 * Each time the owner resumes, this cancels notifications and checks the push token. Leaving
 * RESUMED cancels the run in progress.
 */
package app.home

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import app.push.PushTokenSync

suspend fun lifecycleTipCollector(owner: LifecycleOwner, holder: PushTokenSync) {
    owner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        cancelNotificationsJob(holder)
    }
}
