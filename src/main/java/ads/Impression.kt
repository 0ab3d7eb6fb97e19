/*
 * Holds an impression's string value with an optional identifier.
 */
package ads

data class Impression(
    val value: String,
    val id: String?,
)
