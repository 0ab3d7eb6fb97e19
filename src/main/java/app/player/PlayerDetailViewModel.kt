/*
 * Builds the state for a player's detail screen: it reads the player and team ids from the
 * navigation route, fetches the player's details and turns them into one AppearanceMode value
 * published on sectionsState, while uiState carries a season header loaded for the current team.
 * The team field starts as the route's team and is replaced by the player's current team once
 * details arrive, and refreshHeader, currentSeasonId and buildStatSections all read it, so the
 * header and legend lookups follow that change. Each header refresh cancels the one before it
 * through loadJob. If the details fetch fails, an error message is shown and sectionsState stays
 * null.
 */
package app.player

import app.widget.getTeamLogoResourceForTheme
import app.widget.getTeamNameLinesForConfig
import app.base.BaseViewModel
import app.format.DateFormatter
import app.home.AppResources
import app.home.Messaging
import app.home.SettingsViewModel
import app.home.TeamResources
import app.home.ThemeProvider
import app.legend.LegendRepository
import app.logging.Tracker
import app.selection.SeasonHeaderUiState
import app.sync.LegendsRepository
import app.sync.ServiceHolder
import app.sync.TeamRepository
import app.table.LegendData
import app.table.SectionTable
import app.table.SectionTableBuilder
import app.table.TeamCellRow
import app.table.TeamLogoCell
import app.table.TeamNameCell
import app.team.LogoStyle
import app.time.GameTimeProvider
import app.widget.WidgetUtils
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import com.selterex.app.navigation.Route
import com.selterex.domain.model.player.PlayerPictureType
import com.selterex.domain.model.player.details.BaseballPlayerDetailResponse
import com.selterex.domain.model.player.details.PlayerDetailResponse
import com.selterex.domain.model.player.details.PlayerStatsCategory
import com.selterex.domain.model.player.details.PlayerStatsRow
import com.selterex.domain.model.player.details.headshotId
import com.selterex.domain.model.player.headshotUrl
import com.selterex.domain.model.team.Team
import com.sports.schedules.scores.baseball.mlb.R
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class PlayerDetailViewModel(
    savedStateHandle: SavedStateHandle,
    private val playerDetailsRepository: ServiceHolder,
    private val legendsRepository: LegendsRepository,
    private val teamRepository: TeamRepository,
    private val appConfig: SettingsViewModel,
    private val teamResources: TeamResources,
    private val messaging: Messaging,
    private val resources: AppResources,
    private val themeProvider: ThemeProvider,
    private val track: Tracker
): BaseViewModel() {

    /**
     * The route is decoded from saved state, so playerId and teamId are available again when the
     * view model is recreated.
     */
    private val route = savedStateHandle.toRoute<Route.Screen.Player>()
    private val playerId = route.playerId
    private val teamId = route.teamId
    /**
     * This is a var because loadPlayerDetails replaces it; when it is null, refreshHeader does
     * nothing and currentSeasonId uses its fallback.
     */
    private var team: Team? = teamRepository.getTeamById(teamId)

    /**
     * The initial seasonId is computed here at construction, from the route's team only.
     */
    private val _uiState = MutableStateFlow(SeasonHeaderUiState(seasonLabel = null, isLoading = false, seasonId = currentSeasonId()))
    val uiState = _uiState.asStateFlow()

    /**
     * This stays null until a successful load that includes player info, so null means loading or
     * failed.
     */
    private val _sectionsState = MutableStateFlow<AppearanceMode?>(null)
    val sectionsState = _sectionsState.asStateFlow()

    private var loadJob: Job? = null
    /**
     * init already refreshes the header, so the first onStart skips its refresh to avoid loading
     * the header twice.
     */
    private var firstLoad = true

    init {
        refreshHeader()
        viewModelScope.launch {
            // When the exception has no message, an empty string is passed into the error text.
            playerDetailsRepository.fetchPlayerDetails(playerId.toInt()).fold(
                onSuccess = { details -> loadPlayerDetails(details) },
                onFailure = { e ->
                    messaging.showError(resources.getString(R.string.error_loading_player_details, e.message ?: ""))
                }
            )
        }
    }

    override fun onStop(owner: LifecycleOwner) {}

    override fun onStart(owner: LifecycleOwner) {
        if (!firstLoad) {
            refreshHeader()
        }
        firstLoad = false
    }

    private suspend fun loadPlayerDetails(details: PlayerDetailResponse) {
        // Details without an info block publish nothing, so sectionsState keeps its previous
        // value.
        val playerInfo = details.info ?: return
        // This lookup can set team to null, which turns off the headshot, teamAdConfig and header
        // refresh below.
        team = teamRepository.getTeamById(playerInfo.currentTeam)

        // Reset the header for the player's current team
        _uiState.value = SeasonHeaderUiState(seasonLabel = "", isLoading = false, seasonId = currentSeasonId())
        // Because the team has changed, this cancels any header load still running for the route's
        // team and starts one for the new team.
        refreshHeader()

        // Name; a nickname that differs from the first name is appended in quotes
        var firstName = playerInfo.first?.takeIf { it.isNotBlank() } ?: ""
        // A missing nickname, or one equal to the first name, adds nothing. For example first "Robert" with
        // nickname "Bob" gives `Robert "Bob"`, and a blank first name gives just the nickname.
        if (!playerInfo.nickname.isNullOrBlank() && playerInfo.nickname != playerInfo.first) {
            firstName = if (firstName.isBlank()) "${playerInfo.nickname}" else "$firstName \"${playerInfo.nickname}\""
        }
        val lastName = playerInfo.last ?: ""

        // Headshot
        val headshot: PlayerHeadshot? = team?.takeIf { appConfig.configuration.headshotEnabled }?.headshotUrl(playerInfo.headshotId, PlayerPictureType.PlayerDetailScreen)?.let { url ->
            val w = playerInfo.headshot?.width ?: 200
            val h = playerInfo.headshot?.height ?: 200
            // The headshot is null when there is no team, headshots are disabled, or headshotUrl
            // gives null; a missing width or height defaults to 200.
            PlayerHeadshot(url = url, width = w, height = h)
        }

        // Position / jersey
        val position = playerInfo.position
        // For example, jersey 23 becomes "#23"; a null jersey stays null rather than becoming
        // "#null".
        val jersey = playerInfo.jersey?.let { "#$it" }

        // Team
        val teamAdConfig = team?.let { AdLoadListener(it.id, WidgetUtils.getTeamNameLinesForConfig(it, appConfig, isWideLayout = false, isHeader = true, textSize = 8), WidgetUtils.getTeamLogoResourceForTheme(it, teamResources, false)) }

        // Active status
        val active = playerInfo.active

        // Summary stat type
        val summaryStatsType = details.summary?.type

        // Player info items (bats/throws, height, college, draft, etc.)
        val playerItems = mutableListOf<InfoRow>()
        // Bats/throws exists only on baseball details, and formatBatsThrows returns "" when both
        // are unknown, which skips the row.
        if (details is BaseballPlayerDetailResponse) {
            val batsThrows = PlayerDetailFormatter.formatBatsThrows(details)
            if (batsThrows.isNotBlank()) {
                playerItems.add(
                    InfoRow(
                        label = resources.getString(R.string.player_info_bats_throws),
                        value = batsThrows
                    )
                )
            }
        }
        // The order of these add calls is the order in which the rows are displayed.
        if (!playerInfo.height.isNullOrBlank()) playerItems.add(
            InfoRow(
                label = resources.getString(R.string.player_info_height),
                value = playerInfo.height ?: ""
            )
        )
        // For example, weight 215 is shown as "215 lbs".
        if (playerInfo.weight != null) playerItems.add(
            InfoRow(
                label = resources.getString(R.string.player_info_weight),
                value = "${playerInfo.weight} lbs"
            )
        )
        val birthPlace = playerInfo.birthPlace
        // The row is added whenever birthPlace exists, even when formatBirthPlace gives an empty
        // string because city, state and country are blank or only a US country.
        if (birthPlace != null) playerItems.add(
            InfoRow(
                label = resources.getString(R.string.player_info_birthplace),
                value = PlayerDetailFormatter.formatBirthPlace(birthPlace)
            )
        )
        // Birth date and age are read from the birthPlace object, so without it these rows are
        // dropped as well.
        val birthDate = birthPlace?.date
        if (birthDate != null) {
            playerItems.add(
                InfoRow(
                    label = resources.getString(R.string.player_info_birthday),
                    value = DateFormatter.format(birthDate)
                )
            )
        }
        val age = birthPlace?.age
        if (age != null) {
            playerItems.add(
                InfoRow(
                    label = resources.getString(R.string.player_info_age),
                    value = "$age"
                )
            )
        }
        if (!playerInfo.college.isNullOrBlank()) playerItems.add(
            InfoRow(
                label = resources.getString(R.string.player_info_college),
                value = playerInfo.college ?: ""
            )
        )
        if (!playerInfo.draft.isNullOrBlank()) playerItems.add(
            InfoRow(
                label = resources.getString(R.string.player_info_draft),
                value = playerInfo.draft ?: ""
            )
        )
        if (!playerInfo.experience.isNullOrBlank()) playerItems.add(
            InfoRow(
                label = resources.getString(R.string.player_info_experience),
                value = playerInfo.experience ?: ""
            )
        )
        // The debut row appears only for baseball details that have a debut date.
        if (details is BaseballPlayerDetailResponse && details.debutDate != null) {
            playerItems.add(
                InfoRow(
                    label = resources.getString(R.string.player_info_mlb_debut),
                    value = DateFormatter.format(details.debutDate!!)
                )
            )
        }

        // Summary rows (stats from the summary block)
        val summary = details.summary
        val labels = summary?.labels
        // Labels are paired with stats by index: stats ["0.285","12"] with labels ["AVG"] give
        // rows AVG/0.285 and ""/12. With no summary, the list is empty.
        val summaryItems = summary?.stats?.mapIndexed { i, value -> InfoRow(label = labels?.getOrNull(i) ?: "", value = value) }?.toImmutableList() ?: persistentListOf()

        // Tabs: one per stat category, then Bio
        val tabs = mutableListOf<SectionTab<PlayerTab>>()
        // Every category gets a Stats tab, including categories that buildStatSections skips, and
        // the Bio tab is always added last.
        details.stats?.forEach { cat -> tabs.add(SectionTab(cat.label ?: "", PlayerTab.Stats)) }
        tabs.add(SectionTab(label = resources.getString(R.string.player_tab_bio), key = PlayerTab.Bio))

        // Stat tables, one per category that has a type and sections
        val sections = buildStatSections(details.stats)

        // A single assignment publishes the whole screen, with no tab selected and a seasonId
        // computed for the updated team.
        _sectionsState.value = AppearanceMode(
            name = firstName,
            teamName = lastName,
            headshot = headshot,
            position = position,
            jersey = jersey,
            teamAdConfig = teamAdConfig,
            active = active,
            summaryStatsType = summaryStatsType,
            items = playerItems.toImmutableList(),
            summaryItems = summaryItems,
            tabs = tabs.toImmutableList(),
            sections = sections,
            selectedTabKey = null,
            seasonId = currentSeasonId(),
        )
    }

    /** Team cell for a stats row: the team logo if there is one, else the short name, else the row's label. */
    fun teamCell(row: PlayerStatsRow): TeamCellRow {
        // This is a separate repository lookup for each row's team, independent of the screen's
        // team field.
        val team = teamRepository.getTeamById(row.teamId)
        if (team != null) {
            val logo = WidgetUtils.getTeamLogoResource(team, teamResources)
            if (logo != null) {
                // The logo is drawn at size 16, with team colors resolved using false.
                return TeamLogoCell(logo.toInt(), 16, null, WidgetUtils.getTeamColors(team, LogoStyle).resolve(false))
            }
        }
        if (team != null) {
            val shortName = team.shortName
            if (shortName != null) {
                return TeamNameCell(shortName)
            }
        }
        // If the team is unknown or has no short name, the row's own label is used, or "-" when
        // that is null too.
        return TeamNameCell(row.teamLabel ?: "-")
    }

    private fun refreshHeader() {
        // Cancelling first means only the newest header load can write the season label.
        loadJob?.cancel()
        // Without a team, the method returns before setting isLoading, so the header is never
        // shown as loading.
        val team = team ?: return
        _uiState.value = _uiState.value.copy(isLoading = true)
        loadJob = viewModelScope.launch {
            // The callback clears isLoading and stores the label it receives, copying the rest of
            // the current state.
            WidgetUtils.loadTeamHeaderWithRetry(team, themeProvider.isDarkMode, track) { seasonLabel ->
                _uiState.value = _uiState.value.copy(
                    isLoading = false,
                    seasonLabel = seasonLabel,
                )
            }
        }
    }

    /**
     * When a team is known, the value comes from WidgetUtils.getTeamPrimaryColor for that team;
     * otherwise it comes from GameTimeProvider using the configured theme.
     */
    private fun currentSeasonId() = team?.let { WidgetUtils.getTeamPrimaryColor(it) } ?: GameTimeProvider.seasonId(appConfig.theme, teamRepository)

    private suspend fun buildStatSections(
        stats: List<PlayerStatsCategory>?
    ): ImmutableList<SectionTable> {
        val tables = mutableListOf<SectionTable>()
        // A category is skipped when it has no type, no sections or an empty section list, but
        // catIndex is still its position in the full stats list.
        stats?.forEachIndexed { catIndex, category ->
            val type = category.type ?: return@forEachIndexed
            val catSections = category.sections ?: return@forEachIndexed
            if (catSections.isEmpty()) return@forEachIndexed
            val leagueId = team?.leagueId
            // Legends are fetched one category at a time, keyed by the current team's league (null
            // without a team) and the category's legendKey.
            val legend: LegendData = LegendRepository.fetchLegend(legendsRepository, leagueId, category.legendKey)
            val builder = SectionTableBuilder(resources = resources, legend = legend)

            // Each section goes through sectionCallback with its category and section indices, and
            // this view model is passed in as well.
            catSections.forEachIndexed { secIndex, section ->
                builder.addSection(sectionCallback(builder, catIndex, secIndex, section, type, this@PlayerDetailViewModel))
            }
            tables.add(builder.build())
        }
        return tables.toImmutableList()
    }
}
