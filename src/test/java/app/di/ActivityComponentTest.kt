/*
 * Creates the main activity and, for each listed view model class, checks that the activity's
 * generated component has a key for it. It then builds the class through the Hilt factory, with
 * route arguments passed as default args, as a destination would. The arguments come from args,
 * whose ids match the data the local server holds. A new ViewModelStore per class makes each model
 * a fresh creation. The local server backs any loads that the models start during creation.
 */
package app.di

import androidx.core.os.bundleOf
import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.MutableCreationExtras
import backend.BackendRule
import backend.BackendServer
import com.selterex.app.ui.activities.MainActivity
import com.selterex.domain.model.alarm.AlarmKey
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ActivityComponentTest {
    /**
     * A fresh server for this test, reached only through the rule.
     */
    @get:Rule
    val backend = BackendRule(BackendServer())

    /**
     * Stops background work that the created models start, so it does not outlive the test.
     */
    @After
    fun tearDown() = (appComponent().backgroundScope.get() as CoroutineScope).cancel()

    /**
     * Each class in this list must have a key in the activity component and be creatable through
     * the factory.
     */
    private val viewModels = listOf(
        app.selrotro.DraftPickViewModel::class.java, app.draft.DraftViewModel::class.java, app.gamedetail.GameDetailViewModel::class.java,
        app.news.NewsViewModel::class.java, app.alarm.ui.AlarmViewModel::class.java, app.player.PlayerDetailViewModel::class.java,
        teamlist.TeamListViewModel::class.java, app.home.feed.ScheduleViewModel::class.java,
        app.serveralert.ServerAlertDialogViewModel::class.java, app.serveralert.ServerAlertSheetViewModel::class.java,
        app.settings.SettingsViewModel::class.java, app.ui.standings.StandingsViewModel::class.java, app.torletor.LeadersViewModel::class.java,
        app.bririro.LeadersViewModel::class.java, app.team.roster.TeamRosterViewModel::class.java, app.highlights.HighlightsViewModel::class.java,
        app.playerstats.PlayerStatsViewModel::class.java, app.standings.TeamStandingsViewModel::class.java, app.ui.team.TeamViewModel::class.java,
        app.settings.SettingsViewModel2::class.java, app.settings.TimeZoneViewModel::class.java, app.main.MainViewModel::class.java,
        app.teamschedule.TeamScheduleViewModel::class.java, app.options.OptionsViewModel::class.java, app.picker.PickerViewModel::class.java,
        app.widget2.WidgetConfigViewModel::class.java, app.panel.PanelViewModel::class.java, app.team.stats.TeamSeasonStatsViewModel::class.java,
    )

    /** The route arguments each view model reads from its SavedStateHandle. */
    private fun args(type: Class<*>): Array<Pair<String, Any>> = when (type.name) {
        "app.gamedetail.GameDetailViewModel" -> arrayOf("id" to 1001)
        "app.alarm.ui.AlarmViewModel" -> arrayOf("key" to AlarmKey.GameAlarm(1001).key, "screen" to "Schedule")
        "app.player.PlayerDetailViewModel" -> arrayOf("playerId" to "1021", "teamId" to 102)
        "app.selrotro.DraftPickViewModel" -> arrayOf("teamId" to 201, "overallPick" to 1)
        "app.draft.DraftViewModel" -> arrayOf("leagueId" to 4)
        "app.torletor.LeadersViewModel" -> arrayOf("tabIndex" to 0, "sectionIndex" to 0)
        else -> arrayOf("id" to 101)
    }

    /**
     * Fails on the first class that has no key or cannot be created, naming that class.
     */
    @Test
    fun theMainActivitysComponentMakesEveryKeyedViewModel() {
        // create() alone is enough: the component and the default creation extras exist once
        // onCreate has run.
        val controller = Robolectric.buildActivity(MainActivity::class.java).create()
        val activity = controller.get()
        // What Eb.o_2.z (createHiltViewModelFactory) hands a destination of this activity.
        val factory = HiltViewModelFactory.createInternal(activity, activity.defaultViewModelProviderFactory)
        // The classes the activity component can inject, looked up by class.
        val keys = (activity.generatedComponent() as ActivityComponent).viewModelKeys
        for (type in viewModels) {
            // The class name is the failure message, so a missing key names its view model.
            assertTrue(type.name, keys.containsKey(type))
            // Copies the activity's default extras, which the factory needs, and adds only the
            // route arguments.
            val extras = MutableCreationExtras(activity.defaultViewModelCreationExtras)
            // Lifecycle builds a view model's SavedStateHandle from DEFAULT_ARGS_KEY, so this
            // bundle stands in for a navigation route's arguments. Unlisted types get id 101.
            extras[DEFAULT_ARGS_KEY] = bundleOf(*args(type))
            @Suppress("UNCHECKED_CAST")
            val model = ViewModelProvider.create(ViewModelStore(), factory, extras)[(type as Class<ViewModel>).kotlin]
            // The factory must return the exact class, not a subclass or another model bound to
            // the same key.
            assertEquals(type, model.javaClass)
        }
        // Destroys the activity so it is not left alive after the test.
        controller.destroy()
    }
}
