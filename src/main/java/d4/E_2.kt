package d4

/** WorkManager's WorkInfo.State under its minified name. */
typealias E_2 = androidx.work.WorkInfo.State
