package c

/** androidx.activity's ComponentActivity under a minified name. */
typealias k_2 = androidx.activity.ComponentActivity
