package d4

/** WorkManager's Data (a worker's input, output or progress) under its minified name. */
typealias j_2 = androidx.work.Data
