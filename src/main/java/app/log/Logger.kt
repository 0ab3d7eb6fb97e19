/*
 * Gives AdLogger the name Logger within the app.log package.
 */
package app.log

typealias Logger = com.selterex.app.compose.screen.schedule.AdLogger
