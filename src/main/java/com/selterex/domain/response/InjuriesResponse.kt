/*
 * Injury reports grouped by team: each team id comes with its list of injured players.
 */
package com.selterex.domain.response

import kotlinx.serialization.Serializable

@Serializable
data class InjuriesResponse(val teamInjuries: List<TeamInjuries> = emptyList()) {
    @Serializable
    data class TeamInjuries(val teamId: Int, val injuries: List<Injury> = emptyList())

    /**
     * Only name lacks a default, so an entry without a name fails decoding.
     */
    @Serializable
    data class Injury(
        val playerId: String? = null,
        val name: String,
        val position: String? = null,
        val status: String? = null,
        val description: String? = null,
    )
}
