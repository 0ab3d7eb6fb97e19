package naming

/** Names a team by its full name. */
object TeamNameFormat
