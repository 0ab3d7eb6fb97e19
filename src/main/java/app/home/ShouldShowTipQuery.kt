package app.home

/**
 * Query use case: Check if a tip has not been shown yet.
 *
 * Usage:
 * ```
 * val unseen = shouldShowTipQuery()
 * ```
 */
class ShouldShowTipQuery internal constructor(
    private val repository: TipProvider,
    private val tip: TipAction
) {
    /**
     * True only when this tip is absent from the recorded actions. Nothing is written.
     */
    suspend operator fun invoke(): Boolean {
        val tipState = repository.load()
        return !tipState.actions.contains(tip)
    }
}
