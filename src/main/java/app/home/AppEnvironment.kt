/*
 * Holds the Android context, app configuration and tracker, and builds the consent request
 * parameters lazily, once, on first access. Debug builds also get debug consent settings.
 */
package app.home

import android.content.Context
import app.logging.Tracker
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentRequestParameters

class AppEnvironment(
    val context: Context,
    val appConfig: AppConfig,
    val tracker: Tracker,
) {
    val consentInformation = lazy {
        run {
            // True for every config except Release.release, so debug and any other non-release
            // build tag the request as under the age of consent.
            val tagForUnderAgeOfConsent = appConfig != Release.release
            val appId = appConfig.buildConfig.ADMOB_APP_ID

            ConsentRequestParameters.Builder()
                .setTagForUnderAgeOfConsent(tagForUnderAgeOfConsent)
                .run {
                    // Only Debug.DEBUG gets debug settings that force the EEA geography; every
                    // other config keeps the builder unchanged.
                    if (appConfig != Debug.DEBUG) {
                        this
                    } else {
                        setConsentDebugSettings(
                            ConsentDebugSettings.Builder(context)
                                .setDebugGeography(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA)
                                .addTestDeviceHashedId(appId)
                                .build()
                        )
                    }
                }
                .build()
        }
    }
}
