package app.team

import app.display.LabelStyle
import app.widget.TeamNameText
import com.selterex.domain.model.team.Team

/** The team's name in [style]. */
fun Team.toLabel(style: LabelStyle): TeamNameText =
    TeamNameText(if (style == LabelStyle.Short) shortName else primaryName)
