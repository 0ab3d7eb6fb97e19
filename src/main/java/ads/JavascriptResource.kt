/*
 * Holds a script resource's optional framework name and content, plus a browser-optional flag.
 */
package ads

data class JavascriptResource(
    val apiFramework: String?,
    val browserOptional: Boolean,
    val value: String?,
)
