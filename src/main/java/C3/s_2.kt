package C3

/** navigation-compose's DialogNavigator under its minified name. */
typealias s_2 = androidx.navigation.compose.DialogNavigator
