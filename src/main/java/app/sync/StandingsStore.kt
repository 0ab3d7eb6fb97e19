package app.sync

import com.selterex.database.dao.jsonFor
import com.selterex.database.dao.saveJson
import com.selterex.domain.response.StandingsTab

/** The standings tabs as JSON for the stored copy; null when they can't be written. */
fun buildStandings(codec: AdConfigStore, standings: List<Any?>): String? = codec.serialize(standings, StandingsTab::class.java)

/** Stores json under key; null writes nothing. */
suspend fun cacheStandings(store: AdApi, key: String, json: String?) = store.saveJson(json, key)

suspend fun AdApi.getJson(key: String): String? = jsonFor(key)
