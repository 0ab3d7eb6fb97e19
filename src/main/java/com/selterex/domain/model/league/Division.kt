/*
 * A league's division as served, optionally placed in a conference.
 */
package com.selterex.domain.model.league

import kotlinx.serialization.Serializable

@Serializable
data class Division(
    val id: Int,
    val leagueId: Int,
    val conferenceId: Int? = null,
    val name: String,
    val shortName: String,
)
