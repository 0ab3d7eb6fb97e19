/*
 * Renders a game's recap page from RecapViewModel's recap flow, in one scrolling column. A
 * TextResource shows only its message. A Recap shows whichever of its optional parts are present,
 * in a fixed order. Each key performance that has a player link becomes tappable and passes a
 * PlayerDetailsRef to onPlayerTap.
 */
package app.recap

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.selection.PlayerDetailsRef

/** The recap page: headline, summary, story and key performances, or the message in their place. */
@Composable
fun RecapPage(viewModel: RecapViewModel, onPlayerTap: (Any?) -> Unit) {
    val content by viewModel.recap.collectAsState()
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp)) {
        when (val recap = content) {
            is TextResource -> Text(stringResource(recap.res))
            is Recap -> {
                recap.headline?.let { Text(it, style = MaterialTheme.typography.titleLarge) }
                // Each summary line gets a bullet prefix. Null parts are skipped, so a Recap with
                // every part null draws nothing.
                recap.summary?.forEach { Text("• $it", Modifier.padding(top = 4.dp)) }
                recap.recap?.forEach { Text(it, Modifier.padding(top = 8.dp)) }
                // Each line joins whichever of team, name and position are present, then adds the
                // impact. For example, team "AAA", name "A. Player", no position and impact "2 HR"
                // reads "AAA A. Player: 2 HR".
                recap.keyPerformances?.forEach { performance ->
                    Text(
                        listOfNotNull(performance.teamShortName, performance.playerName, performance.playerPosition).joinToString(" ") +
                            ": ${performance.impact}",
                        Modifier.padding(top = 8.dp).then(
                            performance.playerLink?.let { Modifier.clickable { onPlayerTap(PlayerDetailsRef(it.playerId, it.teamId)) } } ?: Modifier,
                        ),
                    )
                }
                recap.next?.let { Text(it, Modifier.padding(top = 8.dp), style = MaterialTheme.typography.labelMedium) }
            }
        }
    }
}
