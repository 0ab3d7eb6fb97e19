/*
 * Gives app.home's TimeZoneProvider a name within the core package.
 */
package core

typealias TimeZoneProvider = app.home.TimeZoneProvider
