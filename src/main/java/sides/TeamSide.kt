package sides

/** Which team of a game a page shows. */
enum class TeamSide { Away, Home }
