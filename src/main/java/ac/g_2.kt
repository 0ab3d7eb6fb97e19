package ac

/**
 * kotlinx JsonClassDiscriminator under a minified name, without its value: the legacy filter
 * interfaces it marks get their "_" discriminator from their companions' serializers.
 */
@Target(AnnotationTarget.CLASS)
annotation class g_2
