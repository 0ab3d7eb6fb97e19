package db

/** The DAO names that app/di/ServiceFactory uses, one class per table. */
typealias AlertDao = com.selterex.database.dao.AlarmDao

// Provider 30 sits between the league (28) and division (31) stores and is the only one left for conferences.
typealias HistoryDao = com.selterex.database.dao.ConferenceDao

internal typealias LeagueDao = com.selterex.database.dao.LeagueDao
