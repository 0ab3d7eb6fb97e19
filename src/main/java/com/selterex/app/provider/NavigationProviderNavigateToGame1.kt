package com.selterex.app.provider

import androidx.navigation.NavOptionsBuilder

// Default navigation options: leaves the builder unchanged
internal object NavigationProviderNavigateToGame1 : (NavOptionsBuilder) -> Unit {
    /**
     * Being an object, this default is shared by every game navigation.
     */
    override fun invoke(options: NavOptionsBuilder) {}
}
