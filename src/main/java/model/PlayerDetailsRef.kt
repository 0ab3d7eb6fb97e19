package model

/** A player whose details screen can be opened: the player and the team he plays for. */
data class PlayerDetailsRef(val playerId: String, val teamId: Int)

/** The kind of line a recap's bet was on. */
enum class BetLineType { Spread, Moneyline, Total }
