/*
 * Wraps a duration kept as a plain string value.
 */
package ads

data class Duration(val value: String)
