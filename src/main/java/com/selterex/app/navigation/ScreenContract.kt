package com.selterex.app.navigation

/** A screen's view model that its screen tells when it is resumed and paused. */
interface ScreenContract {
    fun onResume()

    fun onPause()
}
