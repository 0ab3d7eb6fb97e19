package gameday

import androidx.compose.runtime.Composable
import com.selterex.app.navigation.TeamTab

/** The content of one team tab. */
@Composable
internal fun TeamTabContent(
    tab: TeamTab,
    onTeam: (Any?) -> Unit,
    onGame: (Any?) -> Unit,
    onAlarm: (Any?) -> Unit,
    onPlayer: (Any?) -> Unit,
    onLegend: (Any?, Any?) -> Unit,
) {
    when (tab) {
        else -> Unit
    }
}
