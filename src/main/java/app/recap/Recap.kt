/*
 * Display-ready recap built by RecapViewModel, where both show flags follow the user's premium
 * status.
 */
package app.recap

data class Recap(
    val headline: String?,
    val summary: List<String>?,
    val recap: List<String>?,
    val keyPerformances: List<Performance>?,
    val betSections: List<BetSection>?,
    val next: String?,
    val showLogos: Boolean,
    val showHeadshots: Boolean
) : RecapContent
