package com.selterex.domain.model.alarm

/** Told once an alarm change has been sent: what changed, for which teams, and whether it reached the server. */
data class AlarmMessage(
    val type: Type,
    val teamId: Int?,
    val otherTeamId: Int?,
    val success: Boolean = false,
) {
    enum class Type { Unchanged, Update, Remove }
}

typealias AlarmChange = AlarmMessage
