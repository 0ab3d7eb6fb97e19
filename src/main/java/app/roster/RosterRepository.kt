/*
 * Lets app.roster code refer to the sync layer's roster repository.
 */
package app.roster

typealias RosterRepository = app.sync.RosterRepository
