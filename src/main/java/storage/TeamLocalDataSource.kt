package storage

import android.database.sqlite.SQLiteOpenHelper
import com.selterex.data.serialization.JsonSerializer
import com.selterex.database.dao.TeamDao
import com.selterex.domain.model.team.Team
import kotlinx.coroutines.CoroutineDispatcher

/** The stored teams as TeamRepository reads and writes them; the DI graph sets [sqLite] and [dispatcher]. */
class TeamLocalDataSource {
    lateinit var sqLite: SQLiteOpenHelper
    lateinit var dispatcher: CoroutineDispatcher
    private val dao by lazy { TeamDao(sqLite, JsonSerializer()) }

    suspend fun fetchTeams(): List<Team> = dao.getAllTeams()

    /** Teams with more than one game: the league's own teams, not one-off opponents. */
    suspend fun fetchCollegeTeamIds(): Set<Int> = dao.getTeamsWithMultipleGames()

    /** The ids of the teams that play in each regular-season week, by week id. */
    suspend fun fetchTeamIdsByWeek(): Map<String, List<Int>> = dao.getByeWeekTeamIds()

    suspend fun saveTeams(teams: List<Team>) = dao.upsert(teams)

    suspend fun removeAll() = dao.deleteAll()
}
