package app.widget

import app.home.SettingsViewModel
import com.selterex.domain.model.team.Team

/** A team's name as a screen or message shows it. */
class TeamNameText(private val name: String) {
    /** The name as plain text; [span] asks for it styled, which a plain name has no use for. */
    @Suppress("UNUSED_PARAMETER")
    fun resolve(span: Boolean): String = name

    fun format(span: Boolean): String = resolve(span)
}

/** The team's full name; the settings hold no other choice of name. */
@Suppress("UNUSED_PARAMETER")
fun Team.getTeamNameWidthTeamPrefs(appConfig: SettingsViewModel): TeamNameText = TeamNameText(primaryName)
