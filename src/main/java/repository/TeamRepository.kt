/*
 * Lets repository code use app.sync.TeamRepository under the same simple name.
 */
package repository

typealias TeamRepository = app.sync.TeamRepository
