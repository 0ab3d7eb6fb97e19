/*
 * Shows the legend sheet for one legend key. The navigation entry supplies the key, and
 * LegendSheet looks up the league's season and that season's legend through the application's
 * component. The sheet stays blank until the lookup finishes, and stays blank if no league or
 * legend is found.
 */
package destinations

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import app.di.AppComponent
import app.domain.LegendLabel
import app.sync.LeagueRepository
import app.sync.LegendsRepository
import com.selterex.app.ScoresApplication
import X.compose

/** The legend sheet ("legend/{leagueId}/{key}"): the label and note of the key's legend for the league's season. */
object LegendSheetContent : (Any?, NavBackStackEntry, Composer, Int) -> Unit {
    override fun invoke(scope: Any?, entry: NavBackStackEntry, composer: Composer, changed: Int) {
        // A missing "key" argument is turned into a non-null key by orEmpty.
        val key = entry.arguments?.getString("key").orEmpty()
        composer.compose { LegendSheet(key) }
    }
}

@Composable
private fun LegendSheet(key: String) {
    // The application context must be a ScoresApplication whose component is an AppComponent, or
    // these casts throw.
    val component = (LocalContext.current.applicationContext as ScoresApplication).appComponent.get() as AppComponent
    // The state starts as null. It is produced again whenever key changes.
    val legend by produceState<LegendLabel?>(null, key) {
        // With no stored league there is no season, so the producer stops and the legend stays
        // null.
        val season = (component.leagueRepository.get() as LeagueRepository).getLeague()?.season ?: return@produceState
        value = (component.legendsRepository.get() as LegendsRepository).getLegend(season, key)
    }
    Column(Modifier.fillMaxWidth().padding(24.dp)) {
        // While legend is null, only the padded empty column is drawn.
        legend?.let {
            Text(it.label, style = MaterialTheme.typography.titleMedium)
            // The note line is drawn only when the legend has one.
            it.note?.let { note -> Text(note, Modifier.padding(top = 8.dp)) }
        }
    }
}
