package app.ui

/** A team's name written out in full. */
object FullTeamName
