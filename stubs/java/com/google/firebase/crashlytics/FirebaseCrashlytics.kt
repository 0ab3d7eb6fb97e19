// Stand-in for Firebase Crashlytics (its reports go to Google's servers): keeps the custom keys,
// log lines and recorded exceptions in memory.
package com.google.firebase.crashlytics

class FirebaseCrashlytics private constructor() {
    val customKeys = mutableMapOf<String, String>()
    val logs = mutableListOf<String>()
    val exceptions = mutableListOf<Throwable>()

    fun setCustomKey(key: String, value: String) {
        customKeys[key] = value
    }

    fun setCustomKey(key: String, value: Boolean) = setCustomKey(key, value.toString())

    fun log(message: String) {
        logs += message
    }

    fun recordException(throwable: Throwable) {
        exceptions += throwable
    }

    companion object {
        private val instance = FirebaseCrashlytics()

        @JvmStatic
        fun getInstance() = instance
    }
}

class KeyValueBuilder(private val crashlytics: FirebaseCrashlytics) {
    fun key(key: String, value: String) = crashlytics.setCustomKey(key, value)

    fun key(key: String, value: Boolean) = crashlytics.setCustomKey(key, value)
}
