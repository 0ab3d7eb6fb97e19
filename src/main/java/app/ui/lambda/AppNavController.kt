/*
 * Gives the navigation NavHostController the UI code's name, AppNavController.
 */
package app.ui.lambda

typealias AppNavController = androidx.navigation.NavHostController
