package com.selterex.app.provider

import com.google.android.play.core.appupdate.a_2
import com.google.android.play.core.appupdate.m_2
import com.selterex.app.compose.screen.schedule.AdLogger

internal class GooglePlayAppUpdateProviderCheckAppUpdateOnResume(private val provider: GooglePlayAppUpdateProvider) : Function1<a_2, Unit> {
    override fun invoke(appUpdateInfo: a_2) {
        // The branches exclude each other: when type 0 is allowed and downloaded, the type 1
        // check is never reached.
        when {
            appUpdateInfo.a(m_2.a(0)) != null && appUpdateInfo.b == 11 -> {
                // Status 11 is the state the log calls downloaded; any other status is ignored.
                if (appUpdateInfo.b == 11) {
                    AdLogger.log(provider.tag(), "checkAppUpdateOnResume, app downloaded", false)
                    // Applies the update that has finished downloading.
                    provider.completeUpdate()
                }
            }
            appUpdateInfo.a(m_2.a(1)) != null -> {
                // If an in-app update is already running, resume the update.
                if (appUpdateInfo.a == 3) {
                    AdLogger.log(provider.tag(), "checkAppUpdateOnResume, UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS", false)
                    // Type 1 is restarted with the same info so the running update resumes.
                    GooglePlayAppUpdateProvider.startUpdate(
                        provider = provider,
                        appUpdateInfo = appUpdateInfo,
                        updateType = 1
                    )
                }
            }
        }
    }
}
