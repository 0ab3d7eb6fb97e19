package i

/** The app's activity base (androidx.activity's ComponentActivity) under a minified name. */
typealias g_2 = androidx.activity.ComponentActivity
