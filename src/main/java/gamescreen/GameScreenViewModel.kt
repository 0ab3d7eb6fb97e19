package gamescreen

import Nb.ReadonlyState
import Nb.StateCell
import androidx.lifecycle.ViewModel
import events.ScreenEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import paging.PageTarget
import kotlin.coroutines.Continuation

data class GameScreenState(val expanded: Boolean = false, val events: List<ScreenEvent> = emptyList())

/** A tab of the game screen of another version. */
data class GameScreenTab(val title: String)

/**
 * Another version's game screen (ScreenEventHandler kinds 22 to 25): its panel, tabs, the tab
 * shown, the page to scroll to, and the events it was told of.
 */
class GameScreenViewModel(val tabs: List<GameScreenTab>) : ViewModel() {
    internal val mutableState = MutableStateFlow(GameScreenState())
    val state = ReadonlyState(mutableState)
    val selectedTab = StateCell(tabs.firstOrNull())
    var pageTarget: PageTarget? = null

    fun setExpanded(expanded: Boolean) {
        mutableState.value = mutableState.value.copy(expanded = expanded)
    }
}

/** Keeps an event the screen was told of. */
class HandleEventJob(
    private val viewModel: GameScreenViewModel,
    private val event: ScreenEvent,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.mutableState.value = viewModel.mutableState.value.let { it.copy(events = it.events + event) }
    }
}
