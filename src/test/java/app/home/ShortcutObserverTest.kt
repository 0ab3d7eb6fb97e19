/*
 * Checks that ShortcutObserver, on start, publishes one dynamic launcher shortcut for each
 * favourite team. Two teams are saved but only team 101 is a favourite, so exactly one shortcut
 * must appear: id team-101, the team's short name as its label and the team screen's deep link as
 * its intent data. The shortcuts arrive off the test thread, so the test polls for them.
 */
package app.home

import android.content.Context
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.test.core.app.ApplicationProvider
import app.di.appComponent
import app.sync.TeamRepository
import com.selterex.app.navigation.Route
import com.selterex.app.navigation.getDeepLinkUri
import com.selterex.domain.model.team.Team
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The favourite-team shortcuts (ServiceFactory case 50), rebuilt when the app starts. */
@RunWith(RobolectricTestRunner::class)
class ShortcutObserverTest {
    @Test
    fun eachFavouriteTeamGetsAShortcutThatOpensItsScreen() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val component = appComponent()
        runBlocking {
            (component.teamRepository.get() as TeamRepository).saveTeams(
                listOf(Team(101, 4, shortName = "Gulls", primaryName = "Bay Gulls"), Team(102, 4, shortName = "Foxes")),
            )
        }
        (component.teamFavorites.get() as FavoritesState).favoriteIds = setOf(101)
        val owner = object : LifecycleOwner {
            // The owner is already STARTED when the observer's onStart receives it.
            override val lifecycle = LifecycleRegistry.createUnsafe(this).apply { currentState = Lifecycle.State.STARTED }
        }

        (component.shortcutObserver.get() as ShortcutObserver).onStart(owner)

        // Polls every 50 ms for up to ten seconds until a shortcut exists; if the deadline passes,
        // the assertions below see the empty list.
        val deadline = System.currentTimeMillis() + 10_000
        while (ShortcutManagerCompat.getDynamicShortcuts(context).isEmpty() && System.currentTimeMillis() < deadline) Thread.sleep(50)
        val shortcuts = ShortcutManagerCompat.getDynamicShortcuts(context)
        assertEquals(listOf("team-101"), shortcuts.map { it.id })
        // The label is the short name, "Gulls", not the primary name "Bay Gulls".
        assertEquals("Gulls", shortcuts.single().shortLabel.toString())
        assertEquals(Route.Screen.Team(101).getDeepLinkUri(), shortcuts.single().intent.data)
    }
}
