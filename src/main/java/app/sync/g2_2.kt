package app.sync

/** TeamRepository under its minified name. */
typealias g2_2 = TeamRepository
