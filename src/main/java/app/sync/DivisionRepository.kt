/*
 * Caches the division list fetched from a DivisionSource and serves lookups from that cache.
 * Writes go to the source first and then empty the cache. The next read therefore fetches again
 * from the source. save and removeAll map the domain interface onto setDivisions and
 * clearDivisions.
 */
package app.sync

import app.source.DivisionSource
import com.selterex.domain.model.league.Division
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext

class DivisionRepository(
    private val source: DivisionSource,
) : com.selterex.domain.repository.DivisionRepository {
    private val divisions = MutableStateFlow(emptyList<Division>())

    suspend fun loadDivisions(): List<Division> {
        // An empty list means "not loaded", so a source that returns no divisions is fetched again
        // on every call.
        if (divisions.value.isEmpty()) {
            divisions.value = withContext(source.dispatcher) {
                source.fetchDivisions()
            }
        }
        return divisions.value
    }

    suspend fun findDivisionById(id: Int): Division? {
        // May trigger a fetch; returns null when no division has this id.
        return loadDivisions().firstOrNull { it.id == id }
    }

    suspend fun setDivisions(values: List<Division>) {
        withContext(source.dispatcher) {
            source.setDivisions(values)
        }
        // Emptied only after the source call succeeds; if it throws, the old cached list stays.
        divisions.value = emptyList()
    }

    suspend fun selectDivision(id: Int) {
        withContext(source.dispatcher) {
            source.selectDivision(id)
        }
        divisions.value = emptyList()
    }

    suspend fun clearDivisions() {
        withContext(source.dispatcher) {
            source.clear()
        }
        divisions.value = emptyList()
    }

    override suspend fun save(divisions: List<Division>) = setDivisions(divisions)

    override suspend fun removeAll() = clearDivisions()
}
