package app.navigation

/** The name of the screen last opened or closed; ActionCallback kinds 3, 5 and 8 set it. */
class ScreenNavigator {
    var screenName: String? = null

    companion object {
        @JvmStatic
        fun setScreen(navigator: ScreenNavigator, name: String) {
            navigator.screenName = name
        }
    }
}
