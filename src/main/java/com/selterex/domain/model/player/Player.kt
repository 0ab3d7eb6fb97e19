package com.selterex.domain.model.player

/** What every kind of player shares. */
interface Player {
    val id: String?
    val firstName: String?
    val lastName: String?
    val jersey: String?
    val position: String?
}

val Player.fullName: String get() = listOfNotNull(firstName, lastName).joinToString(" ")

/** "J. Smith", or the one name there is. */
val Player.firstInitialLast: String
    get() {
        val initial = firstName?.firstOrNull()?.let { "$it." }
        return listOfNotNull(initial, lastName).joinToString(" ")
    }

/** "Smith, John", or the one name there is. */
val Player.lastFirst: String get() = listOfNotNull(lastName, firstName).joinToString(", ")
