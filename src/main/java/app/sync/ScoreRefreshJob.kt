/*
 * Re-emits teams by id, the team-to-week mapping and college teams, in the caller's context.
 */
package app.sync

class ScoreRefreshJob(
    private val repository: TeamRepository
) {
    suspend operator fun invoke() {
        repository.emitTeamsById()
        repository.mapTeamsToWeeks()
        repository.emitCollegeTeams()
    }
}
