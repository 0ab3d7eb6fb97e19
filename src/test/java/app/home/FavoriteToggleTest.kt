/*
 * Checks that toggling a team favourite twice through FavoritesState stores the id in the settings
 * data source and sends one favorite_changed event per toggle to an attribution destination, first
 * on and then off. The Tracker gets an empty first list and one recording destination in its
 * second list, so only the attribution path is observed.
 */
package app.home

import app.core.AppInfo
import app.data.SettingsDataSource
import app.di.appComponent
import app.logging.AnalyticsDestination
import app.logging.Tracker
import app.model.FavoriteSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A favourite toggled on the team screen is stored and reaches the attribution destinations. */
@RunWith(RobolectricTestRunner::class)
class FavoriteToggleTest {
    @Test
    fun aToggleIsStoredAndTrackedEachWay() = runBlocking {
        val component = appComponent()
        val events = mutableListOf<Pair<String, Map<String, Any?>>>()
        val attribution = object : AnalyticsDestination {
            override fun logEvent(name: String, params: Map<String, Any?>) { events += name to params }
        }
        val settings = component.settingsDataSource.get() as SettingsDataSource
        val favorites = FavoritesState(settings, Tracker(component.appInfo.get() as AppInfo, emptyList(), listOf(attribution)), Dispatchers.IO)

        favorites.toggleFavorite(101, FavoriteSource.TeamScreen)
        // first() reads the flow's current value once, and after one toggle of team 101 the stored
        // set is exactly {101}.
        assertEquals(setOf(101), settings.favoriteTeamIds.first())
        favorites.toggleFavorite(101, FavoriteSource.TeamScreen)

        // The on event (favorite true) must come before the off event, and no other event may
        // reach this destination.
        assertEquals(
            listOf("favorite_changed" to mapOf("team_id" to 101, "favorite" to true), "favorite_changed" to mapOf("team_id" to 101, "favorite" to false)),
            events,
        )
    }
}
