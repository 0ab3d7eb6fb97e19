package app.report

import X.compose
import androidx.compose.runtime.Composer
import injuries.InjuryReportPage
import injuries.InjuryReportViewModel

/** The injuries page in the form HorizontalPagerPage calls it. */
object InjuryReportScreen {
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun InjuryReportPage(viewModel: InjuryReportViewModel, modifier: (Any?) -> Unit, composer: Composer, changed: Int) =
        composer.compose { InjuryReportPage(viewModel) }
}
