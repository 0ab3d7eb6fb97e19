package app.home.feed

import com.selterex.domain.model.ads.AdScreen
import app.adconfig.currentAdConfiguration
import app.adplacement.toInlineAdPositions
import app.adplacement.withInlineAds
import app.ads.InlineAdPositions

/**
 * The schedule's rows with its ad rows, at the inline positions of the ad configuration (after row
 * first, then after every interval rows; a list too short for the first has one at its end), as
 * the news places its slots. None in an empty list, and none while ads are removed.
 */
internal fun ScheduleViewModel.withAds(items: List<ScheduleItem>): List<ScheduleItem> {
    if (items.isEmpty() || settings.isAdFree()) return items
    val positions = adRepository.currentAdConfiguration().newsInlinePositions?.toInlineAdPositions() ?: InlineAdPositions(2, 6)
    return items.withInlineAds(positions) { Ad(it, AdScreen.Schedule(it)) }
}
