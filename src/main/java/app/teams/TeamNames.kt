package app.teams

import app.home.SettingsViewModel
import com.selterex.domain.model.team.Team

/** A team's name as a header shows it. */
data class TeamNameLines(val name: String) {
    /** Lines shown on one line. */
    constructor(lines: List<String>) : this(lines.joinToString(" "))

    /** The name as one text (the backend's names are one line with the place, so [shouldShowLocation] changes nothing); null when blank. */
    @Suppress("UNUSED_PARAMETER")
    fun format(shouldShowLocation: Boolean): String? = name.takeIf { it.isNotBlank() }

    /** The name as a list row shows it (no team colours in this build, so [isIncludeColored] changes nothing). */
    @Suppress("UNUSED_PARAMETER")
    fun buildTeamNameString(isIncludeColored: Boolean): String = name

    /** The name as one text (the backend's names are one line, so [multiline] changes nothing). */
    @Suppress("UNUSED_PARAMETER")
    fun resolve(multiline: Boolean): String = name

    fun toText(multiline: Boolean): String = resolve(multiline)

    fun asText(multiline: Boolean): String = resolve(multiline)
}

/** The team's name lines for the app's settings, as [app.widget.WidgetUtils] gives them. */
fun getTeamNameLinesForConfig(team: Team, appConfig: SettingsViewModel, showNickname: Boolean, twoLines: Boolean): TeamNameLines =
    app.widget.WidgetUtils.getTeamNameLinesForConfig(team, appConfig, showNickname, twoLines, 0)
