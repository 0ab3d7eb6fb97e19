/*
 * Turns each alarm message into a user-facing text shown through the view model's messaging. The
 * message type and success flag pick the string. The two team ids are looked up in the team
 * repository and formatted into a game label, and that label fills the string's placeholder.
 */
package app.main

import app.display.DefaultLabelStyle
import app.team.toLabel
import com.selterex.domain.model.alarm.AlarmMessage
import com.sports.schedules.scores.baseball.mlb.R

class AlarmMessageCollector(private val viewModel: MainViewModel) : suspend (AlarmMessage) -> Unit {
    override suspend fun invoke(value: AlarmMessage) {
        val teamRepository = viewModel.teamLazy.value
        val resourceProvider = viewModel.resources
        val res = resourceProvider.resources

        // Unchanged messages show nothing.
        if (value.type != AlarmMessage.Type.Unchanged) {
            val msgResId = when (value.type) {
                // Failures share one error string whatever the type, and a successful message of
                // any non-Update type counts as a removal.
                AlarmMessage.Type.Update -> if (value.success) R.string.notifications_updated else R.string.notifications_error
                else -> if (value.success) R.string.notifications_removed else R.string.notifications_error
            }

            val team = teamRepository.getTeamById(value.teamId)
            val rTeam = DefaultLabelStyle
            val awayTeamName = team?.let { it.toLabel(rTeam) }
            val homeTeam = teamRepository.getTeamById(value.otherTeamId)
            val homeTeamName = homeTeam?.let { it.toLabel(rTeam) }

            // If both teams are found the label is "A @ B". If only the first is found it is the
            // all-games string, and otherwise it is empty.
            val gameStr = if (awayTeamName != null && homeTeamName != null) {
                val awayStr = awayTeamName.format(false)
                val homeStr = homeTeamName.format(false)
                "$awayStr @ $homeStr"
            } else if (awayTeamName != null) {
                res.getString(R.string.all_games_for, awayTeamName.format(false))
            } else {
                ""
            }

            val msg = res.getString(msgResId, gameStr)
            viewModel.messaging.show(msg)
        }
    }
}
