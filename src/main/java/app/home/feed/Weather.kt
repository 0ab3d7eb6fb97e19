/*
 * Weather display values: a temperature string and an optional Int icon.
 */
package app.home.feed

data class Weather(val temperature: String, val icon: Int?)
