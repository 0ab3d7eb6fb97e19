package app.home

/**
 * Use case: Mark a specific tip as having been shown.
 *
 * Nothing is saved once every tip has been shown.
 *
 * Usage:
 * ```
 * markTipShown()
 * ```
 */
class MarkTipShown internal constructor(
    private val repository: TipProvider,
    private val tip: TipAction
) {
    suspend operator fun invoke() {
        val state = repository.load()
        // Once every TipAction is recorded, there is nothing to add, so the load is not followed
        // by a save.
        if (state.actions.size != TipAction.entries.size) {
            // Skips the save when this tip is already recorded.
            if (!state.actions.contains(tip)) {
                val newActions = state.actions.toMutableSet().apply { add(tip) }
                // lastTipShown is carried over unchanged. Only the action set grows.
                val newState = TipState(actions = newActions, lastTipShown = state.lastTipShown)
                repository.saveTipState(newState)
            }
        }
    }
}
