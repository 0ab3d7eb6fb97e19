/*
 * Titled group of bet breakdowns, where the list may be null.
 */
package app.recap

data class BetSection(
    val title: String,
    val bets: ArrayList<BetBreakdown>?
)
