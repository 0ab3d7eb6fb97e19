/*
 * Holds one scoring play for a baseball scores list, with team labels, scores, optional headshots
 * and an optional play-details id.
 */
package app.gamescores

internal data class BaseballScore(
  override val key: String,
  val summary: String,
  val description: String,
  val headshotUrl: String?,
  val scoreHeadshotUrls: Set<String>?,
  val homeScore: Int?,
  val awayScore: Int?,
  val homeShortName: String,
  val awayShortName: String,
  val homeTeamScored: Boolean,
  val playDetailsId: String?,
) : ScoreListItem
