/*
 * Shows the remove-ads sheet from one state snapshot that the view model combines from billing
 * details, paid status and purchase progress. The buy button passes the hosting activity to
 * purchase, which starts Play's flow, and the close button only calls onDismiss.
 */
package app.widget2

import util.findActivity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.sports.schedules.scores.baseball.mlb.R

/** The remove-ads sheet: the subscription's price, whether ads are removed, and the buy button. */
@Composable
fun RemoveAdsSheet(viewModel: WidgetConfigViewModel, onDismiss: () -> Unit) {
    // The flow is collected only while the lifecycle is at least STARTED, so the sheet can briefly
    // show a value that is out of date after it resumes.
    val state by viewModel.state.collectAsStateWithLifecycle()
    // The activity can be null, and then the buy button stays disabled.
    val activity = LocalContext.current.findActivity()
    Column(
        modifier = Modifier.fillMaxWidth().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Text(stringResource(R.string.remove_ads_title), style = MaterialTheme.typography.titleLarge)
        // The price stays null until Play returns product details, so the unavailable text shows
        // in the meantime.
        Text(state.price?.let { stringResource(R.string.remove_ads_price, it) } ?: stringResource(R.string.remove_ads_price_unavailable))
        Text(stringResource(if (state.adsRemoved) R.string.remove_ads_paid else R.string.remove_ads_unpaid))
        // Enabling the button on these four conditions blocks a second tap while a purchase runs,
        // on top of purchase's own purchaseJob check.
        Button(
            onClick = { activity?.let(viewModel::purchase) },
            enabled = activity != null && state.price != null && !state.adsRemoved && !state.purchaseInProgress,
            modifier = Modifier.fillMaxWidth(),
        ) {
            Text(stringResource(R.string.remove_ads_subscribe))
        }
        TextButton(onClick = onDismiss, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.remove_ads_close))
        }
    }
}
