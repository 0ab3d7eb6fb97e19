package app.source

/** The division table, by the name DivisionRepository gives it; its calls are in app/sync/LeagueTables.kt. */
typealias DivisionSource = com.selterex.database.dao.DivisionDao
