package com.selterex.app.ads

/**
 * Starts a load when the controller is not already loading.
 */
internal class AdControllerConfigCheck(
    private val controller: AdController,
) : suspend () -> Unit {

    override suspend fun invoke() {
        // This is skipped while loading, so repeated checks never start overlapping loads.
        if (!controller.adState.isLoading()) {
            controller.load(false)
        }
    }
}
