package app.sheets

import X.compose
import androidx.compose.runtime.Composer
import app.alarm.ui.AlarmSheet
import app.alarm.ui.AlarmViewModel

/** The bottom sheets' screens, called by the nav graph's sheet content with its composer. */
object SheetScreens {
    fun alarmSheet(viewModel: AlarmViewModel, onDismiss: () -> Unit, composer: Composer, changed: Int) =
        composer.compose { AlarmSheet(viewModel, onDismiss) }

    /** The play-details sheet (route "baseball-play-details/{gameId}/{playId}"). */
    fun chartSheet(viewModel: app.chart.ChartViewModel, onDismiss: () -> Unit, onPlayer: (Any?) -> Unit, composer: Composer, changed: Int) =
        composer.compose { app.chart.ChartSheet(viewModel, onDismiss, onPlayer) }
}
