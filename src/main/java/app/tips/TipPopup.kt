package app.tips

import androidx.annotation.StringRes
import androidx.compose.ui.Alignment
import app.home.TipAction
import app.layout.TipAlignments
import app.ui.TipOffset
import com.sports.schedules.scores.baseball.mlb.R

/** A tip bubble: its width and offset in dp, where it points, its text and the tip it is. */
data class TipPopup(
    val width: Int,
    val offset: TipOffset,
    val alignment: Alignment,
    @StringRes val text: Int,
    val action: TipAction,
    val isVisible: Boolean = false,
) {
    companion object {
        val menuTip = TipPopup(220, TipOffset(8, 2), TipAlignments.menu, R.string.tip_menu, TipAction.Menu, isVisible = true)
    }
}
