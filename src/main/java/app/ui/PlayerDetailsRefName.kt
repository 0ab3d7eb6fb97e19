/*
 * Makes app.selection.PlayerDetailsRef available under the app.ui package.
 */
package app.ui

typealias PlayerDetailsRef = app.selection.PlayerDetailsRef
