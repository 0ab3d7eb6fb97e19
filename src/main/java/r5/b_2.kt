package r5

/** kotlin-reflect's annotation walker under its minified name; Helpers' readKotlinMetadata (a copy that nothing calls) needs it to compile only. */
object b_2 {
    @JvmStatic fun B(visitor: Va.k_2, annotation: Annotation, annotationClass: Class<*>) = Unit
}
