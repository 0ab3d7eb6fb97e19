package app.roster.remote

import api.ApiService
import com.selterex.domain.response.StandingsResponse
import com.selterex.domain.response.StandingsTab
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.serialization.json.Json
import retrofit2.HttpException
import retrofit2.Response

/** The backend's standings; its stored copy is read back through fetch. */
class HttpService(val api: ApiService, val dispatcher: CoroutineDispatcher = Dispatchers.IO) {
    suspend fun fetchStandings(leagueId: Int): StandingsResponse = api.standings(leagueId).bodyOrThrow()

    /** The standings tabs in stored JSON; null when it can't be read. */
    fun fetch(json: String): List<StandingsTab>? =
        runCatching { Json { ignoreUnknownKeys = true }.decodeFromString<List<StandingsTab>>(json) }.getOrNull()
}

/** The body of a 2xx answer; any other answer throws HttpException. */
fun <T> Response<T>.bodyOrThrow(): T = if (isSuccessful) body()!! else throw HttpException(this)
