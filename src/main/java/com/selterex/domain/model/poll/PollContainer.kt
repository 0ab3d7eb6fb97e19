package com.selterex.domain.model.poll

import kotlinx.serialization.Serializable

/** The ranked teams of the college polls, which the schedule's polls filter selects. */
@Serializable
data class PollContainer(val rankedTeamIds: List<Int>? = null)
