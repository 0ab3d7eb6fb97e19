package app.home

import com.selterex.domain.model.app.isFootballOnly
import java.time.Instant
import kotlin.time.Duration.Companion.days

/**
 * Decides whether an in-app review prompt should be shown.
 */
public class ReviewScheduler(
    public val configuration: RemoteConfiguration,
    public val track: Tracker,
    appInfo: AppInfo,
) {
    /**
     * The delay after the prompt was last shown before it may be shown again.
     */
    private val reviewDelay =
        (
            if ((appInfo as DeviceAppInfo).app.isFootballOnly()) {
                // Football-only apps wait 14 days between showings; all others wait 10.
                14.days
            } else {
                10.days
            }
        )

    /**
     * The delay after the last review before asking again.
     */
    private val resetWindow = 52.times(5).days

    /**
     * Returns true if a review prompt should be shown.
     */
    public suspend fun shouldShowReview(): Boolean {
        logger.logDebug("appConfigProvider.showAppReview = ${configuration.showAppReview()}", false)
        if (!configuration.showAppReview()) return false

        val now = Instant.now()
        val lastReview = configuration.lastReview()

        // Once a review is recorded, only the reset window counts: 52 × 5 = 260 days after it.
        return if (lastReview != null) {
            val resetThreshold = lastReview + resetWindow

            // Strict comparison, so the exact threshold instant still returns false.
            resetThreshold < now
        } else {
            // With no review and no earlier showing on record, this always returns false.
            val prevShown = configuration.lastShown() ?: return false
            val requestThreshold = prevShown + reviewDelay

            requestThreshold < now
        }
    }
}
