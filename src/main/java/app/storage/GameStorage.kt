package app.storage

/** The game table; the game jobs of app.sync call its queries under their own names (GameQueries.kt). */
typealias GameStorage = com.selterex.database.dao.GameDao
