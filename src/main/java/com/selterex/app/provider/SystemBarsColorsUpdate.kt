/*
 * Overwrites the provider's flow value with provider.current() on each call.
 */
package com.selterex.app.provider

internal class SystemBarsColorsUpdate(
    private val provider: SystemBarsColorsProvider,
) {

    suspend operator fun invoke() {
        provider.flow.value = provider.current()
    }

}
