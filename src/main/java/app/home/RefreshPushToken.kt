/*
 * Calls syncPushToken unless the config says to skip. It only syncs when the current token is
 * missing or blank, or the last sync is absent or stale.
 */
package app.home

import app.data.PushTokenStore
import app.dates.hasPassed
import app.push.PushTokenSync
import app.time.plus
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.withContext
import kotlin.time.Duration.Companion.days

suspend fun refreshPushToken(holder: PushTokenSync) {
    val tokenRepo = holder.pushTokenRepository
    val configRepo = holder.configRepository

    // A true skip result ends the function before the token repository is read at all.
    val shouldSkip = withContext(configRepo.dispatcher) { shouldSkipPushSync(configRepo) }
    if (shouldSkip) return

    val currentToken = tokenRepo.getCurrentToken()?.value
    // Only the first emitted date is taken. A flow that completes empty yields null, which forces
    // a sync.
    val lastSync = (tokenRepo.store as PushTokenStore).lastSyncDate.firstOrNull()

    // Sync again when the token is missing or the last sync is more than 28 days old
    if (currentToken.isNullOrBlank() || lastSync == null ||
        lastSync.plus(28.days).hasPassed()
    ) {
        // For example, a sync 30 days ago has a deadline 2 days past, so it syncs again.
        tokenRepo.syncPushToken()
    }
}
