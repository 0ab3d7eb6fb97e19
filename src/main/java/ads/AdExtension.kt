/*
 * Pairs an extension type with optional ad verifications; toString labels it Extension.
 */
package ads

data class AdExtension(
    val type: String?,
    val adVerifications: AdVerifications?,
) {
    override fun toString(): String = "Extension(type=$type, adVerifications=$adVerifications)"
}
