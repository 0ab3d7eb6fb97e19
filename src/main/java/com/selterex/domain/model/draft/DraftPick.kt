package com.selterex.domain.model.draft

import kotlinx.serialization.Serializable

/** A draft pick: the team picking (and the team it was traded from) and, once made, the player picked. */
@Serializable
data class DraftPick(
    val teamId: Int = 0,
    val fromTeamId: Int? = null,
    val round: Int = 0,
    val roundPick: Int = 0,
    val overallPick: Int = 0,
    val pickIn: Boolean? = null,
    val timeRemaining: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val position: String? = null,
    val school: String? = null,
    val height: String? = null,
    val weight: String? = null,
    val homeTown: String? = null,
    val collegeYear: String? = null,
    val info: Info? = null,
) {
    @Serializable
    data class Info(val summary: String? = null, val pictureUrl: String? = null)
}
