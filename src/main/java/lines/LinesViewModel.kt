package lines

import Nb.StateCell
import androidx.lifecycle.ViewModel
import com.selterex.domain.model.game.Game
import com.selterex.domain.model.lines.LineScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Another version's betting lines (ScreenEventHandler kinds 27 to 29): the two books compared,
 * the part of the game, and the game whose lines load on [dispatcher].
 */
class LinesViewModel(val dispatcher: CoroutineDispatcher, private val game: Game?) : ViewModel() {
    var firstIndex = 0
    var secondIndex = 1
    var scope = LineScope.FullGame
    val loadedFor = StateCell<Game?>(null)

    fun scopes(): List<LineScope> = LineScope.entries

    fun game(): Game? = game
}

/** Compares the book at [index] first. */
class SetFirstIndexJob(
    private val viewModel: LinesViewModel,
    private val index: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.firstIndex = index
    }
}

/** Compares the book at [index] second. */
class SetSecondIndexJob(
    private val viewModel: LinesViewModel,
    private val index: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.secondIndex = index
    }
}

/** Loads [game]'s lines for the part chosen. */
class LoadLinesJob(
    private val viewModel: LinesViewModel,
    private val game: Game,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loadedFor.i(game)
    }
}
