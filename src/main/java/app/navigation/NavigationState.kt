package app.navigation

import com.selterex.app.navigation.Route

/** What the main activity's navigation shows: its bar, and the route shown and the one before it. */
data class NavigationState(val isVisible: Boolean, val route: Route?, val previous: Route?)
