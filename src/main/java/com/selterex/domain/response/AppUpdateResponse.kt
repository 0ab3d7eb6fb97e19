package com.selterex.domain.response

import com.selterex.domain.model.ads.AdConfiguration
import com.selterex.domain.model.game.Game
import com.selterex.domain.model.league.Conference
import com.selterex.domain.model.league.Division
import com.selterex.domain.model.schedule.AlertInfoDialog
import com.selterex.domain.model.schedule.AlertInfoSheet
import com.selterex.domain.model.team.Team
import kotlinx.serialization.Serializable

/** What changed on the server since updatedSince, and the app settings it sends. */
@Serializable
data class AppUpdateResponse(
    val showHiddenFeatures: Boolean = false,
    val adConfiguration: AdConfiguration? = null,
    val availableCollegeNewsTeamIds: List<Int>? = null,
    val initialScreen: String? = null,
    val showUpgrade: Boolean? = null,
    val showReviewApp: Boolean? = null,
    val alertInfoDialog: AlertInfoDialog? = null,
    val alertInfoSheet: AlertInfoSheet? = null,
    val gameListFilterConferences: List<Int>? = null,
    val showPlayerHeadshots: Boolean? = null,
    val leagues: List<LeagueResponse>? = null,
    val conferences: List<Conference>? = null,
    val divisions: List<Division>? = null,
    val teams: List<Team>? = null,
    val games: List<Game>? = null,
    val gameIdsToRemove: List<Int>? = null,
    val serverTime: String? = null,
)

/** A list of games: live games, or the games of a date, week, team or ids. */
@Serializable
data class GamesResponse(val games: List<Game>? = null)

/** The answer of a notifications update or a purchase check. */
@Serializable
data class SuccessResponse(val success: Boolean = false)
