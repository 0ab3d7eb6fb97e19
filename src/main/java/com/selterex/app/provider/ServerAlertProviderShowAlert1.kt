/*
 * Opens the alert's buttonUrl, passing an empty string if it is null. It then clears the alert
 * state only when showCancelButton is true.
 */
package com.selterex.app.provider

import com.selterex.domain.model.schedule.AlertInfo

internal class ServerAlertProviderShowAlert1(private val provider: ServerAlertProvider, private val alertInfo: AlertInfo, private val showCancelButton: Boolean) : () -> Unit {
    override fun invoke() {
        provider.resourceProvider.openUrl(alertInfo.buttonUrl ?: "")
        if (showCancelButton) {
            provider.alertState.value = null
        }
    }
}
