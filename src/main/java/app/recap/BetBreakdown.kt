/*
 * One betting line as shown in a recap, with optional team logo and line type.
 */
package app.recap

import model.BetLineType

data class BetBreakdown(
    val teamLogo: Int?,
    val teamShortName: String?,
    val lineType: BetLineType?,
    val bet: String,
    val notes: String
)
