package app.format

/** A team's name as a screen's header shows it: its full name. */
object TeamNameFormat
