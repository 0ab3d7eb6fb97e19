package j1

import androidx.compose.ui.window.DialogProperties

/** DialogProperties' defaults constructor under its minified name: bits 1 and 2 of [defaults] keep the back press and outside-click defaults (true). */
fun o_2(defaults: Int, dismissOnBackPress: Boolean, dismissOnClickOutside: Boolean) = DialogProperties(
    dismissOnBackPress = defaults and 1 != 0 || dismissOnBackPress,
    dismissOnClickOutside = defaults and 2 != 0 || dismissOnClickOutside,
)
