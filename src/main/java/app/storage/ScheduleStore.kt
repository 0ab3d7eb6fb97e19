package app.storage

/** The division table, by the name DivisionDataSource gives it; its calls are in app/sync/LeagueTables.kt. */
typealias ScheduleStore = com.selterex.database.dao.DivisionDao
