/*
 * Builds the time zone picker rows once, at creation. An automatic entry labeled with the device
 * zone comes first, then one row per provider time zone showing the current time there. Each row
 * is selected when it matches the id the provider has stored.
 */
package app.settings

import app.home.TimeZoneProvider
import app.home.AppResources
import app.time.DateTimeFormatterHolder
import com.sports.schedules.scores.baseball.mlb.R
import java.time.Instant
import java.time.ZoneId
import androidx.lifecycle.ViewModel
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class TimeZoneViewModel(
  val timeZoneProvider: TimeZoneProvider,
  resources: AppResources,
) : ViewModel() {
  val timeZoneOptions = MutableStateFlow(
    buildList {
      // One instant is shared, so every row shows the same moment.
      val instant = Instant.now()
      val autoLabel = "${resources.getString(R.string.timezone_auto)} (${timeZoneProvider.deviceTimeZone.displayName})"
      // Automatic is selected when no explicit zone id is stored.
      val autoSelected = timeZoneProvider.timeZoneId.value == null
      add(TimeZoneOption(null, autoLabel, null, autoSelected))

      addAll(
        timeZoneProvider.timeZones.value.map {
          val label = it.label
          val id = it.timeZone.id
          val time = instant.atZone(ZoneId.of(it.timeZone.id)).format(DateTimeFormatterHolder.timeOnly)
          // Insert a colon before the last two digits when the offset has none
          val offset = if (time.length > 2 && ":" !in time) "${time.substring(0, time.length - 2)}:${time.substring(time.length - 2)}" else time
          val selected = it.timeZone.id == timeZoneProvider.timeZoneId.value
            TimeZoneOption(id, label, offset, selected)
        }
      )
    }
      .toImmutableList()
  ).asStateFlow()

}
