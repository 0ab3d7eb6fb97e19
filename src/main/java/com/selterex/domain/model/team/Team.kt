package com.selterex.domain.model.team

import com.selterex.domain.model.app.AppLeague
import com.selterex.domain.model.app.isBaseball
import com.selterex.domain.model.app.isBasketball
import com.selterex.domain.model.app.isCollege
import com.selterex.domain.model.app.isFootball
import com.selterex.domain.model.app.isHockey
import com.selterex.domain.model.league.Week
import kotlinx.serialization.Serializable

/**
 * A team as the backend sends it. [byeWeek] and [teamRecord] are filled in on this device and
 * kept with the stored team. Temporary teams (placeholders such as "TBD") are kept out of team
 * lists.
 */
@Serializable
data class Team(
    val id: Int,
    val leagueId: Int,
    val conferenceId: Int? = null,
    val divisionId: Int? = null,
    val primaryName: String = "",
    val shortName: String = "",
    val isTemporary: Boolean = false,
    var byeWeek: Week? = null,
    var teamRecord: TeamRecord? = null,
) {
    val appLeague: AppLeague get() = AppLeague.fromId(leagueId)
}

/** Ranks are ordinals as the backend sends them, e.g. 5.0. */
@Serializable
data class TeamRecord(
    val record: String? = null,
    val lastRecord: String? = null,
    val gamesPlayed: Int? = null,
    val rank: Double? = null,
    val seed: Double? = null,
    val rankDivision: Double? = null,
    val rankConference: Double? = null,
)

/** A null team is no college team. */
fun Team?.isCollege(): Boolean = this?.appLeague?.isCollege() == true

fun Team.isBaseball(): Boolean = appLeague.isBaseball

fun Team.isBasketball(): Boolean = appLeague.isBasketball

fun Team.isHockey(): Boolean = appLeague.isHockey

fun Team.isWNBA(): Boolean = appLeague == AppLeague.WNBA

/** How many games the recent-form record ("7-3 Last 10") covers: 5 in football, else 10. */
fun Team.getLastRecordGames(): Int = if (appLeague.isFootball) 5 else 10
