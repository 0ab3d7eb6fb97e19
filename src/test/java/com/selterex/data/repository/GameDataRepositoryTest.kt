/*
 * Runs GameDataRepository.saveAndRemoveGames against the app component's real game store and
 * checks what it keeps and when it notifies. Collaborators the method is not expected to reach are
 * proxies that throw on any call, so reaching one fails the test. Notifications go to a shared
 * flow with a replay of one, and its replay cache shows afterwards whether anything was emitted.
 */
package com.selterex.data.repository

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.di.appComponent
import com.selterex.data.serialization.JsonSerializer
import com.selterex.database.dao.gamesForIds
import com.selterex.datastore.SettingsDataStore
import com.selterex.domain.model.game.Game
import java.lang.reflect.Proxy
import java.time.Instant
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.k0_2
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import remote.ScoresAppNetworkService

@RunWith(RobolectricTestRunner::class)
class GameDataRepositoryTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val dao = appComponent().networkClient()
    private val changes = k0_2<Unit>(MutableSharedFlow(replay = 1))

    /** A collaborator that saveAndRemoveGames never calls. */
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> error("not called") } as T

    private val repository = GameDataRepository(
        dao, ScoresAppNetworkService(unused(), JsonSerializer(), 0, "", "", "", 0),
        SettingsDataRepository(SettingsDataStore(context)), unused(), changes, unused(),
    )

    private fun game(id: Int, leagueId: Int) = Game(id, leagueId, 10, 20, start = Instant.parse("2024-04-01T17:05:00Z"))

    @Test
    fun saveIgnoresOtherLeaguesRemovesAfterInsertAndNotifiesOnlyOnChange() = runBlocking {
        // The only game belongs to league 2, not 1, so nothing is stored and nothing is emitted.
        repository.saveAndRemoveGames(listOf(game(9, 2)), null, leagueId = 1)
        assertEquals(emptyList<Unit>(), changes.replayCache)

        // Game 3 is dropped as league 2, and games 1 and 2 are stored. Id 2 is then removed after
        // the insert, which leaves only game 1.
        repository.saveAndRemoveGames(listOf(game(1, 1), game(2, 1), game(3, 2)), listOf(2), leagueId = 1)

        assertEquals(listOf(1), dao.gamesForIds(setOf(1, 2, 3, 9)).map { it.id })
        // There is exactly one emission, and it comes from the second call alone.
        assertEquals(listOf(Unit), changes.replayCache)
    }
}
