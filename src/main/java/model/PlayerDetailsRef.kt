package model

/** A player whose details screen can be opened: the one class of app.selection under this name. */
typealias PlayerDetailsRef = app.selection.PlayerDetailsRef

/** The kind of line a recap's bet was on. */
enum class BetLineType { Spread, Moneyline, Total }
