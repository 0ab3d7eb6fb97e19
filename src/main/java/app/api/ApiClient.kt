package app.api

/** The bundled season's file store, by the name LeagueSyncContext gives it. */
typealias ApiClient = com.selterex.app.provider.SeasonScheduleFileStore
