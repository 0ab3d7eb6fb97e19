package com.selterex.domain.model.alarm

/** What an alarm is for. Its string form [key] ("game-12", "team-3") is stored and passed in routes. */
sealed class AlarmKey(private val kind: String, private val id: Int) {
    val key: String get() = "$kind-$id"

    data class GameAlarm(val gameId: Int) : AlarmKey(GAME, gameId)

    data class TeamAlarm(val teamId: Int) : AlarmKey(TEAM, teamId)

    fun isGame(): Boolean = this is GameAlarm

    fun isTeam(): Boolean = this is TeamAlarm

    companion object {
        private const val GAME = "game"
        private const val TEAM = "team"

        /** Null when [key] is no string form of an alarm key. */
        fun from(key: String): AlarmKey? {
            val id = key.substringAfter('-').toIntOrNull() ?: return null
            return when (key.substringBefore('-')) {
                GAME -> GameAlarm(id)
                TEAM -> TeamAlarm(id)
                else -> null
            }
        }
    }
}
