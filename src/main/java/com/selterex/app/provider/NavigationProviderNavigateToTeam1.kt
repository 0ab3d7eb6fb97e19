package com.selterex.app.provider

import androidx.navigation.d0_2

// Default navigation options: leaves the builder unchanged
internal object NavigationProviderNavigateToTeam1 : (d0_2) -> Unit {
    /**
     * Being an object, this default is shared by every team navigation.
     */
    override fun invoke(options: d0_2) {}
}
