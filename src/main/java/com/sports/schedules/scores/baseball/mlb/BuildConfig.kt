package com.sports.schedules.scores.baseball.mlb

/** The build's constants, as the Android build would generate them. */
object BuildConfig {
    const val DEBUG = false

    /** Google's published sample AdMob app id. */
    const val ADMOB_APP_ID = "ca-app-pub-3940256099942544~3347511713"
}
