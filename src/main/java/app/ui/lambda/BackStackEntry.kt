/*
 * Gives the navigation NavBackStackEntry the UI code's name, BackStackEntry.
 */
package app.ui.lambda

typealias BackStackEntry = androidx.navigation.NavBackStackEntry
