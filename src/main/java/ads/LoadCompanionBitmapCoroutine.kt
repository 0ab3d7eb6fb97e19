/*
 * Decides how to show the companion once the session's decode job, if there is one, finishes. A
 * decoded bitmap goes to ShowCompanionBitmapCoroutine. A missing job, a failed Result or a null
 * bitmap falls back to RenderCompanionCoroutine. Both are launched on the main dispatcher in the
 * session's own scope, not in the scope passed to invoke.
 */
package ads

import android.graphics.Bitmap

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LoadCompanionBitmapCoroutine(
    val session: AdSession,
    val container: CompanionView,
    val trackers: Map<String, List<String>>,
    val listener: CompanionCallback,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val job = session.resourceJob as Deferred<Result<Bitmap>>?
        if (job != null) {
            val bitmap: Bitmap? = job.await().getOrNull()

            if (bitmap != null) {
                (session.scope as CoroutineScope).launch(
                    Dispatchers.Main,
                    block = ShowCompanionBitmapCoroutine(
                        container,
                        bitmap,
                        session,
                        trackers,
                        listener
                    )
                )
                // The early return stops the web fallback from launching as well.
                return
            }
        }

        (session.scope as CoroutineScope).launch(
            Dispatchers.Main,
            block = RenderCompanionCoroutine(
                session,
                container,
                trackers,
                listener
            )
        )
    }
}
