package app.settings

typealias AdApi = com.selterex.database.dao.CacheDao
typealias AdConfigStore = com.selterex.data.serialization.JsonSerializer
