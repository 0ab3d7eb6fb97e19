package app.ui.table

import X.compose
import androidx.compose.runtime.Composer
import bradevan.PlaysViewModel
import bradevan.PlaysPage

typealias TableViewModel = table.TableViewModel

/** The table page in the form HorizontalPagerPage calls it. */
object TablePages {
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun TablePage(viewModel: TableViewModel, modifier: (Any?) -> Unit, callback: (String) -> Unit, composer: Composer, changed: Int) =
        composer.compose { table.TablePage(viewModel, callback) }
}

/** The plays page in the form HorizontalPagerPage calls it. */
object SettingsState {
    /** [onAction] gets a tapped play's id (and 0). */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun PlaysPage(
        viewModel: PlaysViewModel,
        modifier: (Any?) -> Unit,
        onAction: (String, Int) -> Unit,
        navigation: (Any?) -> Unit,
        composer: Composer,
        changed: Int,
    ) = composer.compose { PlaysPage(viewModel) { playId -> onAction(playId, 0) } }
}
