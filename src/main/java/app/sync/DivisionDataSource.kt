/*
 * Keeps an in-memory list of divisions in a StateFlow and keeps it in step with a ScheduleStore.
 * Each method runs on this class's dispatcher, and each store call runs inside that on the store's
 * own dispatcher. Reads replace the flow's value with what the store returns. Writes update the
 * flow and the store in an order that differs per method.
 */
package app.sync

import app.storage.ScheduleStore
import com.selterex.domain.model.league.Division
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext

internal class DivisionDataSource(
    private val remote: ScheduleStore,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) {
    private val _divisions = MutableStateFlow(emptyList<Division>())
    val divisions: StateFlow<List<Division>> = _divisions.asStateFlow()

    suspend fun load() {
        withContext(dispatcher) {
            _divisions.value = withContext(remote.dispatcher) {
                remote.loadDivisions()
            }
        }
    }

    suspend fun setDivisions(values: List<Division>) {
        withContext(dispatcher) {
            // The flow takes the new list before the store write, so collectors see it even if
            // replaceDivisions then throws.
            _divisions.value = values
            withContext(remote.dispatcher) {
                remote.replaceDivisions(values)
            }
        }
    }

    suspend fun selectDivision(id: Int) {
        withContext(dispatcher) {
            withContext(remote.dispatcher) {
                remote.selectDivision(id)
            }
            // Reloads after selecting, so the flow shows the list the store returns once the
            // selection is made.
            load()
        }
    }

    suspend fun reset() {
        withContext(dispatcher) {
            withContext(remote.dispatcher) {
                remote.clearDivisions()
            }
            // The flow is emptied only after clearDivisions returns; if the store call throws, the
            // old list stays visible.
            _divisions.value = emptyList()
        }
    }
}
