package com.selterex.app.provider

import androidx.navigation.d0_2

// Default navigation options: leaves the builder unchanged
internal object NavigationProviderNavigateTo1 : (d0_2) -> Unit {
    /**
     * One shared instance serves as the default options for every call.
     */
    override fun invoke(options: d0_2) {}
}
