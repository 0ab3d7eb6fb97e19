package com.selterex.domain.model.push

/** The device's messaging token and when it was retrieved (epoch millis). */
data class PushToken(val token: String, val retrieved: Long = System.currentTimeMillis())

/** Hands out the device's current messaging token, null when there is none. */
interface PushTokenProvider {
    suspend fun fetchPushToken(): String?
}

/** Keeps the last token fetched in memory. */
class PushTokenCache {
    @Volatile
    var token: PushToken? = null
        private set

    fun set(token: PushToken) {
        this.token = token
    }
}
