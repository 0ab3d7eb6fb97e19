package app.data

/** The alarm table, by the name AlarmNotifier gives it. */
typealias AlarmRepository = com.selterex.database.dao.AlarmDao

/** The key-value settings table, where AlarmNotifier keeps its default alarm. */
typealias AlarmPreferences = com.selterex.database.dao.KeyValueDao
