/*
 * Returns true only when checkLoadedAction passes and then the tip flag reads true. A failed check
 * skips the flag read.
 */
package app.home

import kotlinx.coroutines.withContext

suspend fun tipGateCheck(settings: AppConfig): Boolean {
    val guardPassed = withContext(settings.dispatcher) { checkLoadedAction(settings) }
    if (!guardPassed) return false
    return withContext(settings.dispatcher) { loadTipBooleanFlag(settings) }
}
