// Stand-in for Google Play services' GoogleApiAvailability (play-services-base), whose Task clashes
// with the Task stand-in here: only the process-wide instance the app asks for.
package com.google.android.gms.common

class GoogleApiAvailability private constructor() {
    companion object {
        private val instance = GoogleApiAvailability()

        @JvmStatic
        fun getInstance(): GoogleApiAvailability = instance
    }
}
