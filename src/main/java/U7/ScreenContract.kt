/*
 * Makes the navigation ScreenContract usable under this package by an alias.
 */
package U7

typealias ScreenContract = com.selterex.app.navigation.ScreenContract
