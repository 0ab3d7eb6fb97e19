/*
 * Lets repository code use app.sync.GameRepository under the same simple name.
 */
package repository

typealias GameRepository = app.sync.GameRepository
