package com.selterex.app.provider

import androidx.navigation.NavOptionsBuilder

// Default navigation options: leaves the builder unchanged
internal object NavigationProviderNavigateToTeam1 : (NavOptionsBuilder) -> Unit {
    /**
     * Being an object, this default is shared by every team navigation.
     */
    override fun invoke(options: NavOptionsBuilder) {}
}
