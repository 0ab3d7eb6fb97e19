/*
 * Requests navigation by emitting a NavigateToCollector that holds the target screen and its
 * NavOptionsBuilder lambda into the provider's navigationEvents.
 */
package com.selterex.app.provider

import androidx.navigation.NavOptionsBuilder
import com.selterex.app.compose.navigation.NavScreen

internal class NavigationProviderNavigateTo2(private val provider: NavigationProvider, private val screen: NavScreen, private val builder: (NavOptionsBuilder.() -> Unit)) {
    suspend operator fun invoke() {
        provider.navigationEvents.emit(
            NavigateToCollector(screen, builder)
        )
    }
}
