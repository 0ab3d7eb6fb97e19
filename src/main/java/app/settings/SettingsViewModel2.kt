/*
 * Builds the list of theme choices for the settings screen once, when the view model is created:
 * favorite teams first, then every fixed color, then the remaining teams. Each team and color
 * becomes a SettingsOptionTheme whose selected flag is compared against the theme in appConfig at
 * that moment. The list is exposed only as a read-only StateFlow and is never rebuilt here, so a
 * theme change made later does not move the selection in this instance.
 */
package app.settings

import androidx.lifecycle.ViewModel
import app.logging.Tracker as AnalyticsTracker
import app.colors.getColor
import app.colors.getLabelResId
import app.favorites.contains
import app.home.AppConfig
import app.home.AppResources
import app.home.DeviceAppInfo
import app.home.TeamFavoritesProvider
import core.TeamResources
import app.info.AppInfo
import app.sync.TeamRepository
import app.teams.getTeamLogoResource
import app.teams.getTeamNameLinesForConfig
import app.teams.getTeamPrimaryColor
import app.teams.getTeamSecondaryColor
import com.selterex.domain.model.app.isCollegeOnly
import com.selterex.domain.model.team.Team
import com.selterex.domain.model.theme.Theme
import com.selterex.domain.model.theme.ThemeColor
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class SettingsViewModel2(
  teamFavoritesProvider: TeamFavoritesProvider,
  private val teamRepository: TeamRepository,
  private val appInfo: AppInfo,
  internal val appConfig: AppConfig,
  private val teamResources: TeamResources,
  private val resources: AppResources,
  private val tracker: AnalyticsTracker,
) : ViewModel() {
  val uiItems = MutableStateFlow(
    buildList {
      addAll(
        teamFavoritesProvider.favoriteIds.mapNotNull {
          teamRepository.getTeamById(it)?.toListItem()
        }
          .sortedWith(ThemeOptionComparator(0))
      )

      addAll(
        ThemeOptionColor.entries.map {
          it.toThemeColor().toListItem()
        }
      )

      addAll(
        (if ((appInfo as DeviceAppInfo).app.isCollegeOnly()) teamRepository.getPermanentTeams()
        else teamRepository.getTrackedTeams())
          .filter { !it.isTemporary && !teamFavoritesProvider.contains(it.id) }
          .map { it.toListItem() }
          .sortedWith(ThemeOptionComparator(1))
      )
    }
      .toImmutableList()
  )
    .asStateFlow()

  /**
   * The when must cover every ThemeColor, so adding a color without a mapping here stops
   * compilation. The 'color-' and 'team-' key prefixes keep colors and teams from ever sharing a
   * key.
   */
  private fun ThemeColor.toListItem(): SettingsOptionTheme {
    val color = this
    return SettingsOptionTheme(
      key = "color-${color.name}",
      text = resources.getString(color.getLabelResId()),
      data = when (color) {
        ThemeColor.LightBlue -> ThemeOptionColor.LightBlue
        ThemeColor.Blue -> ThemeOptionColor.Blue
        ThemeColor.Orange -> ThemeOptionColor.Orange
        ThemeColor.Red -> ThemeOptionColor.Red
        ThemeColor.Green -> ThemeOptionColor.Green
        ThemeColor.Brown -> ThemeOptionColor.Brown
        ThemeColor.Pink -> ThemeOptionColor.Pink
        ThemeColor.Purple -> ThemeOptionColor.Purple
        ThemeColor.Teal -> ThemeOptionColor.Teal
        ThemeColor.Gold -> ThemeOptionColor.Gold
        ThemeColor.Black -> ThemeOptionColor.Black
      },
      colorData = color.getColor(),
      colorData2 = null,
      imageData = null,
      selected = when (val theme = appConfig.theme) {
        is Theme.Color -> theme.color == color
        is Theme.Team -> false
      }
    )
  }

  private fun Team.toListItem(): SettingsOptionTheme {
    val team = this
    return SettingsOptionTheme(
      key = "team-${team.id}",
      text = getTeamNameLinesForConfig(
        team,
        appConfig,
        false,
        true,
        10
      )
        .invoke(false),
      data = ThemeOptionTeam(team.id),
      colorData = getTeamPrimaryColor(team),
      colorData2 = getTeamSecondaryColor(team),
      imageData = when {
        // Logos appear only for premium users; other users get an option with no image.
        !appConfig.isPremium() -> null
        else -> getTeamLogoResource(team, teamResources)
      },
      selected = when (val theme = appConfig.theme) {
        is Theme.Color -> false
        is Theme.Team -> theme.teamId == team.id
      },
    )
  }
}
