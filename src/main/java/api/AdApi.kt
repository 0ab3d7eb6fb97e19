package api

/** The settings table's stored JSON by key, by the name AppMigrations gives it. */
typealias AdApi = com.selterex.database.dao.CacheDao
