/*
 * Marks the alert dismissed in the repository when it has an id, then always logs the
 * server_alert_shown event with no parameters.
 */
package com.selterex.app.provider

import com.selterex.domain.model.schedule.AlertInfo

internal class ServerAlertProviderTrack3(private val alertInfo: AlertInfo, private val provider: ServerAlertProvider) : () -> Unit {
    override fun invoke() {
        alertInfo.id?.let { provider.alertRepository.dismiss(it) }
        provider.analytics.logEvent("server_alert_shown", null)
    }
}
