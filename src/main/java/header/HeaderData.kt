package header

/** The game screen's header: both teams, their scores and records, and the game's status. */
data class HeaderData(
    val gameId: Int,
    /** The teams' ids, which a tap on their names opens. */
    val awayId: Int,
    val homeId: Int,
    val awayName: String,
    val homeName: String,
    val awayRecord: String?,
    val homeRecord: String?,
    /** Null while the scores are hidden or not known. */
    val awayScore: String?,
    val homeScore: String?,
    val status: String,
    val week: String?,
    val isLive: Boolean,
    val showTeamLogoTip: Boolean,
)
