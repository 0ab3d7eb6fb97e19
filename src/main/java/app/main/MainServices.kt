package app.main

import app.home.ConfigRepository
import app.home.SettingsViewModel
import app.home.TipAction
import app.home.TipProvider
import kotlinx.coroutines.flow.map

// What the main view model reads of the app's services.

/** The chosen theme. */
val Y8.ThemeProvider.theme get() = value

/** Whether the app's hidden features are on, and the same as a flow. */
fun SettingsViewModel.isEnabled(): Boolean = isFeatureEnabled()

val ConfigRepository.isEnabled get() = configFlow.map { isOffline }

/** The settings' changes the main view model follows: the stored theme. */
val SettingsViewModel.updates get() = scoreDisplaySetting

/** No launch is on record until the first one has been. */
fun ConfigRepository.isFirstLaunch(): Boolean = dataSource.firstLaunch() == null

/** The screen the app opens on, by its key (news, draft, standings, stats, teams); none means the schedule. */
fun ConfigRepository.startScreen(): String? = dataSource.getString("start-screen")

suspend fun TipProvider.markTipShown(tip: TipAction) = TipProvider.markTipShown(this, tip)
