/*
 * Ignores its Unit trigger and asks the coordinator to refresh.
 */
package app.sync

class ScheduleRefreshCoroutine(private val coordinator: ScheduleCoordinator) {
    suspend operator fun invoke(trigger: Unit) {
        coordinator.refresh()
    }
}
