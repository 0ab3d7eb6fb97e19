package androidx.navigation

/** Navigation's NavOptionsBuilder under its minified name. */
typealias d0_2 = NavOptionsBuilder
