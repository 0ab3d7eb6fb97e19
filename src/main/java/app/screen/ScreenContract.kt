package app.screen

/** A screen's view model, told when its screen resumes and pauses. */
interface ScreenContract {
    fun onResume()

    fun onPause()
}
