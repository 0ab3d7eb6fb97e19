package com.selterex.domain.model.player

import com.selterex.domain.model.league.League
import com.selterex.domain.model.league.parseHeadshotUrl
import com.selterex.domain.model.team.Team
import java.util.concurrent.ConcurrentHashMap

/** Where a headshot shows; a template's "{size}" becomes the picture's width in pixels. */
enum class PlayerPictureType(val size: Int) { Thumbnail(120), PlayerDetailScreen(400) }

/** The leagues loaded so far by id, so that a team alone can lead to its league's headshot links. */
val loadedLeagues: MutableMap<Int, League> = ConcurrentHashMap()

/** Null until the team's league is loaded, or without a player id. */
fun Team.headshotUrl(playerId: String?, type: PlayerPictureType = PlayerPictureType.Thumbnail): String? =
    loadedLeagues[leagueId]?.parseHeadshotUrl(playerId, this)?.replace("{size}", type.size.toString())

fun Player.headshotUrl(team: Team?): String? = team?.headshotUrl(id)
