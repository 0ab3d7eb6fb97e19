// Stand-in for Google's User Messaging Platform (com.google.android.ump, not served by Maven
// Central): no consent form is needed here, so an update succeeds at once with NOT_REQUIRED and a
// form request is dismissed at once without an error.
package com.google.android.ump

import android.app.Activity
import android.content.Context

/**
 * Consent state lives in one shared object, so every context sees the same status.
 * requestConsentInfoUpdate ignores the parameters the builders produce, so setting the EEA debug
 * geography still gives NOT_REQUIRED in this stub, unlike the real SDK, which then treats the
 * device as being in the EEA.
 */
object UserMessagingPlatform {
    @JvmStatic
    fun getConsentInformation(context: Context): ConsentInformation = ConsentInformation

    @JvmStatic
    fun loadAndShowConsentFormIfRequired(activity: Activity, listener: ConsentForm.OnConsentFormDismissedListener) =
        listener.onConsentFormDismissed(null)
}

object ConsentInformation {
    /** ConsentStatus: 0 unknown, 1 not required, 2 required, 3 obtained. */
    var consentStatus = 0
        private set

    fun requestConsentInfoUpdate(
        activity: Activity,
        parameters: ConsentRequestParameters,
        onSuccess: OnConsentInfoUpdateSuccessListener,
        onFailure: OnConsentInfoUpdateFailureListener,
    ) {
        consentStatus = 1
        onSuccess.onConsentInfoUpdateSuccess()
    }

    /** The consentStatus values. */
    object ConsentStatus {
        const val UNKNOWN = 0
        const val NOT_REQUIRED = 1
        const val REQUIRED = 2
        const val OBTAINED = 3
    }

    fun interface OnConsentInfoUpdateSuccessListener {
        fun onConsentInfoUpdateSuccess()
    }

    fun interface OnConsentInfoUpdateFailureListener {
        fun onConsentInfoUpdateFailure(error: FormError)
    }
}

object ConsentForm {
    fun interface OnConsentFormDismissedListener {
        fun onConsentFormDismissed(error: FormError?)
    }
}

class FormError(val errorCode: Int, val message: String)

class ConsentRequestParameters private constructor(val isTagForUnderAgeOfConsent: Boolean, val debugSettings: ConsentDebugSettings?) {
    class Builder {
        private var underAge = false
        private var debugSettings: ConsentDebugSettings? = null

        fun setTagForUnderAgeOfConsent(tag: Boolean) = apply { underAge = tag }

        fun setConsentDebugSettings(settings: ConsentDebugSettings) = apply { debugSettings = settings }

        fun build() = ConsentRequestParameters(underAge, debugSettings)
    }
}

class ConsentDebugSettings private constructor(val debugGeography: Int, val testDeviceHashedIds: List<String>) {
    object DebugGeography {
        const val DEBUG_GEOGRAPHY_EEA = 1
    }

    class Builder(context: Context) {
        private var geography = 0
        private val ids = mutableListOf<String>()

        fun setDebugGeography(geography: Int) = apply { this.geography = geography }

        fun addTestDeviceHashedId(id: String) = apply { ids += id }

        fun build() = ConsentDebugSettings(geography, ids)
    }
}
