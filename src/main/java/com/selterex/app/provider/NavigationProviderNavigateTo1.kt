package com.selterex.app.provider

import androidx.navigation.NavOptionsBuilder

// Default navigation options: leaves the builder unchanged
internal object NavigationProviderNavigateTo1 : (NavOptionsBuilder) -> Unit {
    /**
     * One shared instance serves as the default options for every call.
     */
    override fun invoke(options: NavOptionsBuilder) {}
}
