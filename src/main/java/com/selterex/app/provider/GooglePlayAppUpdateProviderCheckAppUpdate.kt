/*
 * Handles the result of an app update check by its availability code. Codes 1 and 0 only write a
 * log line. Code 2 starts an update through GooglePlayAppUpdateProvider.startUpdate, trying type 1
 * before type 0, so at most one update starts per call.
 */
package com.selterex.app.provider

import com.google.android.play.core.appupdate.a_2
import com.google.android.play.core.appupdate.m_2
import com.selterex.app.compose.screen.schedule.AdLogger

internal class GooglePlayAppUpdateProviderCheckAppUpdate(private val provider: GooglePlayAppUpdateProvider) : Function1<a_2, Unit> {
    override fun invoke(appUpdateInfo: a_2) {
        // Any other code matches no branch and does nothing.
        when (appUpdateInfo.a) {
            1 -> {
                AdLogger.log(provider.tag(), "checkAppUpdate, UpdateAvailability.UPDATE_NOT_AVAILABLE", false)
            }
            2 -> {
                // Use immediate update if it is allowed, otherwise flexible
                when {
                    appUpdateInfo.a(m_2.a(1)) != null -> {
                        GooglePlayAppUpdateProvider.startUpdate(
                            provider = provider,
                            appUpdateInfo = appUpdateInfo,
                            updateType = 1
                        )
                    }
                    // Reached only when the type 1 check returned null; if this one is null too,
                    // no update starts.
                    appUpdateInfo.a(m_2.a(0)) != null -> {
                        GooglePlayAppUpdateProvider.startUpdate(
                            provider = provider,
                            appUpdateInfo = appUpdateInfo,
                            updateType = 0
                        )
                    }
                }
            }
            0 -> {
                AdLogger.log(provider.tag(), "checkAppUpdate, UpdateAvailability.UNKNOWN", false)
            }
        }
    }
}
