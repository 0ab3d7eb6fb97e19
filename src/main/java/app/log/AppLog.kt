/*
 * Gives AdLogger the name AppLog within the app.log package.
 */
package app.log

typealias AppLog = com.selterex.app.compose.screen.schedule.AdLogger
