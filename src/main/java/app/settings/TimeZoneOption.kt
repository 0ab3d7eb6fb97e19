/*
 * One row of the time zone picker; a null id marks the automatic option.
 */
package app.settings

data class TimeZoneOption(val timeZoneId: String?, val label: String, val offset: String?, val selected: Boolean)
