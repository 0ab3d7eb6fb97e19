/*
 * Clears the current server alert by setting the alert state to null.
 */
package com.selterex.app.provider

internal class ServerAlertProviderDismiss2(private val provider: ServerAlertProvider) : () -> Unit {
    override fun invoke() {
        provider.alertState.value = null
    }
}
