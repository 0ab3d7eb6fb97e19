package Va

/** kotlin-reflect's annotation argument visitor under its minified name (for Helpers' readKotlinMetadata). */
interface k_2
