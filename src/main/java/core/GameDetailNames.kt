package core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.drop

// The names app/gamedetail gives to classes that stand elsewhere.
typealias ConnectivityObserver = app.home.ConnectivityMonitor
typealias Messaging = app.home.Messaging

/** Each new set of team records (ranks and records in the game header). */
val TeamResources.changes: Flow<Map<Int, Any?>>
    get() = teamRecordsRepository.records.drop(1)

/** Whether scores show before a game is over. */
fun app.home.SettingsViewModel.showScores(): Boolean = settings.readShowScores()

suspend fun app.home.TipProvider.shouldShowTip(action: app.home.TipAction): Boolean = app.home.shouldShowTipQuery(this, action)
