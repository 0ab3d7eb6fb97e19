package app.bririro

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.display.PlayerDetailsRef
import kotlinx.collections.immutable.ImmutableList

/** What the stat leaders screen shows: sections of leader rows, or an empty message. */
sealed interface LeadersContent

data class EmptyContent(@StringRes val message: Int) : LeadersContent

data class LoadedContent(val sections: ImmutableList<SectionItem>) : LeadersContent

/** A group of stats (batting, pitching...) and its rows. */
data class SectionItem(val title: String, val content: SectionContent)

data class SectionContent(val items: ImmutableList<LeadersRow>, val isPremium: Boolean, val colorByTeam: Boolean)

sealed interface LeadersRow {
    val id: String
}

/** A stat's name and who qualifies for it. */
data class BigHeaderRow(override val id: String, val name: String, val condition: String?) : LeadersRow

/** The column header over a stat's player leaders. */
data class HeaderRow(override val id: String, val abbr: String) : LeadersRow

/** The column header over a stat's team leaders. */
data class TeamHeaderRow(override val id: String, val abbr: String) : LeadersRow

data class PlayerLeaderRow(
    override val id: String,
    val rank: String,
    val name: String,
    val value: String,
    val position: String,
    val teamShortName: String,
    val teamFullName: String,
    @DrawableRes val teamLogo: Int?,
    val isFirst: Boolean,
    val headshot: String?,
    val playerDetailsRef: PlayerDetailsRef?,
    val teamId: Int?,
) : LeadersRow

data class TeamStatRow(
    override val id: String,
    val rank: String,
    val teamName: String,
    val value: String,
    val lightTeamName: String,
    val lightTeamAddress: String,
    val isFirst: Boolean,
    @DrawableRes val teamLogo: Int?,
    val teamId: Int?,
) : LeadersRow

/** "View all": opens the stat's full list (section and stat index). */
data class FooterRow(val sectionIndex: Int, val statIndex: Int, override val id: String, val title: String) : LeadersRow

object ContentItems {
    /** The sections shown, none for an empty message. */
    fun sections(content: LeadersContent): List<SectionItem> = (content as? LoadedContent)?.sections.orEmpty()
}

/** The FBS/FCS division menu of the college football stat leaders. */
object DivisionFilterMenu

/** The division filter as the menu offers it. */
enum class SettingsViewModelFilter { All, FBS, FCS }
