/*
 * Dispatches one parameterless action whose behaviour is picked by the integer actionType, casting
 * target, data and action to the types that branch expects. Option-picking branches pass the
 * chosen value to a callback and then set a MutableState<Boolean> to false. Selection branches
 * launch a job in a coroutine scope and then call a () -> Unit, and navigation branches set the
 * navigator's screen and then record an Open or Close event with the Tracker. One branch writes
 * worker progress into the work database inside a transaction, and another checks notification
 * permission before saving an alarm. A wrong type for any argument of the chosen branch throws
 * ClassCastException.
 */
package app.settings

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import androidx.compose.runtime.MutableState
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import androidx.work.Data
import androidx.work.Logger
import androidx.work.WorkInfo
import androidx.work.impl.model.WorkProgress
import androidx.work.impl.utils.WorkProgressUpdater
import app.alarm.ui.ReminderTime as AlarmOption
import app.alarm.ui.AlarmViewModel
import app.alarm.ui.SaveAlarmJob
import app.analytics.ScreenAction
import app.details.DetailsScreenState
import app.favorites.FavoritesLoadJob
import app.favorites.ScreenEvent
import app.favorites.ScreenEventAlt
import app.home.FavoritesState
import app.logging.Logger as AppLog
import app.navigation.ScreenNavigator
import app.schedule.TeamScheduleItem
import com.selterex.domain.model.config.LeadersFilter.Filter as StatLeaderFilter
import app.teams.TeamSelector
import app.logging.Tracker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.util.UUID

/**
 * Runs one of several UI actions, chosen by [actionType], on [target], [data] and [action].
 */
class ActionCallback(
    val target: Any?,
    val data: Any?,
    val action: Any?,
    val actionType: Int,
) : () -> Any? {
    /**
     * Named codes cover actionType values 1 to 5, while the other branches match the bare numbers
     * 0 and 6 to 10. Any value outside 0 to 10, such as 11 or -1, falls to the else branch, which
     * treats data as an AlarmOption and follows the pattern of branch 0.
     */
    companion object {
        const val THEME_SELECTION = 1
        const val TIMEZONE_SELECTION = 2
        const val SCREEN_OPEN = 3
        const val FAVORITE_SELECTION = 4
        const val SCREEN_CLOSE = 5
    }

    /**
     * The casts to function and MutableState types cannot check their type parameters, so a
     * mismatched parameter type is not caught at the cast and fails only when the value is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        // Branch 9 returns null. Every other branch returns Unit, including branch 10 when it
        // returns early for a missing permission.
        when (actionType) {
            // Delivers the option's value to the callback first, and only then sets the flag to
            // false.
            0 -> {
                val option = data as SettingsOption
                (target as (Enum<*>) -> Unit).invoke(option.value)
                (action as MutableState<Boolean>).value = false
            }
            THEME_SELECTION -> {
                val option = data as SettingsOptionTheme
                val viewModel = target as SettingsViewModel2
                // launch returns at once, so the action callback runs right away without waiting
                // for the theme job to finish.
                viewModel.viewModelScope.launch(block = ThemeSelectionJob(option.data, viewModel, null))
                (action as () -> Unit).invoke()
            }
            TIMEZONE_SELECTION -> {
                val option = data as TimeZoneOption
                val viewModel = target as TimeZoneViewModel
                // The job is built and run inside the coroutine, and action again runs without
                // waiting for it.
                viewModel.viewModelScope.launch { TimeZoneSelectionJob(viewModel, option.timeZoneId).run() }
                (action as () -> Unit).invoke()
            }
            SCREEN_OPEN -> {
                val screenEvent = data as ScreenEvent
                // The screen is set before tracking, so if action is not a Tracker the cast fails
                // only after navigation has already happened.
                ScreenNavigator.setScreen(target as ScreenNavigator, screenEvent.name)
                val tracker = action as Tracker
                tracker.track(ScreenAction.Open, mapOf("screen" to screenEvent.screen.name))
            }
            FAVORITE_SELECTION -> {
                val favoritesState = data as FavoritesState
                // The scope here is target itself rather than a view model's scope, and no
                // callback runs after the launch.
                val job = FavoritesLoadJob(favoritesState, action as TeamSelector, null)
                (target as CoroutineScope).launch(block = job)
            }
            // Mirrors SCREEN_OPEN, but reads a ScreenEventAlt and records ScreenAction.Close.
            SCREEN_CLOSE -> {
                val screenEvent = data as ScreenEventAlt
                ScreenNavigator.setScreen(target as ScreenNavigator, screenEvent.name)
                val tracker = action as Tracker
                tracker.track(ScreenAction.Close, mapOf("screen" to screenEvent.screen.name))
            }
            // Passes the schedule item's Int value to the callback, then clears the flag as branch
            // 0 does.
            6 -> {
                val item = data as TeamScheduleItem
                (target as (Int) -> Unit).invoke(item.value)
                (action as MutableState<Boolean>).value = false
            }
            // The filter in data is handed to the callback unchanged, with no wrapper to unwrap.
            7 -> {
                (target as (StatLeaderFilter) -> Unit).invoke(data as StatLeaderFilter)
                (action as MutableState<Boolean>).value = false
            }
            // Takes both the screen name and the tracked screen from the details header, then logs
            // a Close event.
            8 -> {
                val state = data as DetailsScreenState
                ScreenNavigator.setScreen(target as ScreenNavigator, state.header.name)
                val screen = state.header.screen
                val tracker = action as Tracker
                tracker.track(ScreenAction.Close, mapOf("screen" to screen.name))
            }
            9 -> {
                val updater = target as WorkProgressUpdater
                val id = data as UUID
                // The UUID's string form is the WorkSpec id, used both to look up the spec and to
                // key the inserted progress row.
                val workSpecId = id.toString()
                val progress = action as Data
                Logger.get().debug(Logger.tagWithPrefix("WorkProgressUpdater"), "Updating progress for $id ($progress)")
                // The updater keeps its database in a package-private field.
                val database = WorkProgressUpdater::class.java.getDeclaredField("mWorkDatabase")
                    .apply { isAccessible = true }.get(updater) as androidx.work.impl.WorkDatabase
                // The lookup, the state check and the insert share one transaction, so they are
                // committed together or not at all.
                database.beginTransaction()
                try {
                    // A missing spec throws here. The catch logs and rethrows it, and finally ends
                    // the transaction without it being marked successful, so nothing is committed.
                    val workSpec = database.workSpecDao().getWorkSpec(workSpecId)
                        ?: throw IllegalStateException(
                            "Calls to setProgressAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result."
                        )
                    // Progress is stored only while the spec is RUNNING. In any other state the
                    // update is dropped with a warning, yet the transaction is still marked
                    // successful.
                    if (workSpec.state == WorkInfo.State.RUNNING) {
                        database.workProgressDao().insert(WorkProgress(workSpecId, progress))
                    } else {
                        Logger.get().warning(
                            Logger.tagWithPrefix("WorkProgressUpdater"),
                            "Ignoring setProgressAsync(...). WorkSpec ($workSpecId) is not in a RUNNING state."
                        )
                    }
                    database.setTransactionSuccessful()
                } catch (e: Throwable) {
                    Logger.get().error(Logger.tagWithPrefix("WorkProgressUpdater"), "Error updating Worker progress", e)
                    throw e
                } finally {
                    database.endTransaction()
                }
                return null
            }
            // A null activity makes this branch do nothing, and it then returns Unit.
            10 -> {
                val activity = target as Activity?
                if (activity != null) {
                    val viewModel = data as AlarmViewModel
                    // POST_NOTIFICATIONS is a runtime permission only from API 33, so older
                    // devices skip the check and go straight to saving.
                    if (Build.VERSION.SDK_INT >= 33) {
                        val result = ContextCompat.checkSelfPermission(
                            activity,
                            Manifest.permission.POST_NOTIFICATIONS
                        )
                        AppLog.debug(AppLog.tag(viewModel), "notificationPermission: $result", false)
                        // Without the permission, the current value of uiStateHolder is copied
                        // with showNotificationPermissionDenied set and pushed to uiStateFlow. The
                        // method then returns before saving or running action.
                        if (result != PackageManager.PERMISSION_GRANTED) {
                            val state = viewModel.uiStateHolder.value.copy(showNotificationPermissionDenied = true)
                            viewModel.uiStateFlow.value = state
                            return Unit
                        }
                    }
                    // The save runs in backgroundScope, and action is invoked right after launch,
                    // without waiting for the save to complete.
                    viewModel.backgroundScope.launch(block = SaveAlarmJob(viewModel, null))
                    (action as () -> Unit).invoke()
                }
            }
            else -> {
                (target as (AlarmOption) -> Unit).invoke(data as AlarmOption)
                (action as MutableState<Boolean>).value = false
            }
        }
        return Unit
    }
}
