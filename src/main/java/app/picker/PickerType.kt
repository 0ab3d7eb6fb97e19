package app.picker

/** The menu's entries, kept in the nav graph's shared ref by the shown screen: app.navigation.Screen under the name the picker code uses. */
typealias PickerType = app.navigation.Screen
