package app.sync

import app.api.StatsApi
import app.json.JsonCodec
import com.selterex.domain.model.team.TeamRecord

// The team records' backend call and their JSON, under the names TeamRecordsRepository and
// loadTeamRecords give them.

/** Records by team id; null when the answer is not a success. */
internal suspend fun StatsApi.fetchTeamRecords() = api.teamRecords().body()

internal fun JsonCodec.encodeTeamRecords(records: Map<Int, TeamRecord>) = encode(records)

internal fun JsonCodec.getRecords(json: String) = decode<Map<Int, TeamRecord>>(json)
