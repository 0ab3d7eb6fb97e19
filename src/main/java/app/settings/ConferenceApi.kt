package app.settings

/** The conference table, by the name ConferenceRepository gives it; its calls are in app/sync/LeagueTables.kt. */
typealias ConferenceApi = com.selterex.database.dao.ConferenceDao
