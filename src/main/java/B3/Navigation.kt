package B3

// Navigation's classes under the minified names the destinations use.
typealias F_2 = androidx.navigation.NavHostController
typealias k_2 = androidx.navigation.NavBackStackEntry
