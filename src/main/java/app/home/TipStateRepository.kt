/*
 * Tracks which tips were shown and when. The state is cached in memory, saved as an encoded string
 * under the "tip-state" preference key, and published through tipStates. loadTipState tries the
 * cache first, then the stored string, and otherwise creates, saves and publishes an empty state.
 * A state read back from storage is cached but not published, so tipStates stays null until
 * something is written.
 */
package app.home

import android.content.Context
import java.time.Instant
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext
import kotlin.time.Duration.Companion.minutes

public class TipStateRepository(
    private val context: Context,
    private val dataSource: AdConfigStore,
    private val preferences: AdApi,
    private val settings: AppConfig,
) {
    private var tipState: TipState? = null

    private val ttl = 3.minutes

    private val dispatcher = Dispatchers.IO

    private val tipStateFlow = MutableStateFlow<TipState?>(null)

    public val tipStates: StateFlow<TipState?> = tipStateFlow.asStateFlow()

    /**
     * Re-adding an action already present leaves the set unchanged, but lastTipShown is still reset
     * to now.
     */
    public suspend fun addShownTip(action: TipAction) {
        val state = loadTipState()
        val newActions = state.actions.toMutableSet().apply { add(action) }
        val newState =
            TipState(
                newActions,
                lastTipShown = Instant.now(),
            )
        // The cache is set before the IO write, so a loadTipState call made during the write
        // already returns the new state.
        tipState = newState
        withContext(dispatcher) {
            preferences.putString("tip-state", dataSource.encode(newState))
            tipStateFlow.value = newState
        }
    }

    public suspend fun loadTipState(): TipState {
        tipState?.let { return it }
        // A missing key or a null decode result falls through to creating a fresh state below.
        preferences.getString("tip-state")?.let { json ->
            withContext(Dispatchers.IO) {
                dataSource.decode<TipState>(json)
            }?.let {
                tipState = it
                return it
            }
        }
        // A fresh state gets lastTipShown set to now rather than left empty.
        return TipState(
            actions = emptySet(),
            lastTipShown = Instant.now(),
        ).also {
            withContext(dispatcher) {
                preferences.putString("tip-state", dataSource.encode(it))
                tipStateFlow.value = it
            }
            tipState = it
        }
    }
}
