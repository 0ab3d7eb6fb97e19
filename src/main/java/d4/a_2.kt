package d4

/** WorkManager's Configuration.Provider under its minified name: ScoresApplication hands WorkManager its configuration. */
typealias a_2 = androidx.work.Configuration.Provider
