/*
 * Holds the current schedule filters in a StateFlow and persists them in an AdApi store under the
 * "schedule-filters" key. restore runs a LoadScheduleFiltersJob built with this repository. save
 * updates the flow, then either deletes the stored entry or writes an encoded copy. All work runs
 * on the injected dispatcher.
 */
package app.sync

import app.repository.ScheduleFiltersProvider
import app.serialization.AdConfigStore
import app.storage.AdApi
import com.selterex.domain.model.schedule.filter.ScheduleFilters
import com.selterex.domain.model.schedule.filter.isEmpty
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext

internal class ScheduleFiltersRepository(
    internal val store: AdApi,
    internal val serializer: AdConfigStore,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) : ScheduleFiltersProvider {
    /**
     * This is internal rather than private, so any code in the module holding this repository can
     * set it.
     */
    internal val _filters = MutableStateFlow(ScheduleFilters.Empty)
    val filters: StateFlow<ScheduleFilters> = _filters.asStateFlow()

    override val currentFilters: ScheduleFilters
        get() = _filters.value

    override suspend fun restore() {
        withContext(dispatcher) {
            // The job gets this repository itself and is invoked here, inside the dispatcher
            // context.
            LoadScheduleFiltersJob(this@ScheduleFiltersRepository)()
        }
    }

    override suspend fun save(filters: ScheduleFilters) {
        withContext(dispatcher) {
            // Set before persisting, so the in-memory filters change even when the store call
            // fails or encoding yields null.
            _filters.value = filters
            if (filters.isEmpty()) {
                // Empty filters delete the key instead of storing an encoded empty value.
                store.clear("schedule-filters")
            } else {
                val encoded = withContext(Dispatchers.IO) { serializer.encode(filters) }
                // When encoding returns null nothing is written, and any value already stored
                // under the key remains.
                if (encoded != null) {
                    store.save("schedule-filters", encoded)
                }
            }
        }
    }
}
