package app.home

import com.selterex.domain.model.config.TeamScheduleType
import kotlinx.coroutines.flow.first

/**
 * Query use case: Get the team schedule type setting.
 *
 * If the setting isn't stored, returns Calendar for baseball- or hockey-only apps
 * and List otherwise.
 *
 * Usage:
 * ```
 * val scheduleType = teamScheduleTypeQuery()
 * ```
 */
class TeamScheduleTypeQuery internal constructor(
    private val viewModel: SettingsViewModel
) {
    /**
     * Reads only the first emitted value. Null means nothing is stored, so the app-type default
     * applies.
     */
    suspend operator fun invoke(): TeamScheduleType =
        viewModel.scheduleTypeSetting.first()
            ?: if (viewModel.isBaseballOrHockey) TeamScheduleType.Calendar else TeamScheduleType.List
}
