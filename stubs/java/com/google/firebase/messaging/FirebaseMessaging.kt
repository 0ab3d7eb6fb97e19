// Stand-in for Firebase Cloud Messaging (its tokens come from Google's servers): hands out a
// token generated on first use and kept in the app's preferences, so it lasts the install.
package com.google.firebase.messaging

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

class FirebaseMessaging private constructor() {
    val token: Task<String>
        get() = try {
            val prefs = application().getSharedPreferences("firebase_messaging", Context.MODE_PRIVATE)
            val token = prefs.getString("token", null)
                ?: UUID.randomUUID().toString().also { prefs.edit().putString("token", it).apply() }
            Tasks.forResult(token)
        } catch (e: Exception) {
            Tasks.forException(e)
        }

    // Firebase takes the application from its own start-up provider; the stand-in asks the
    // process for it.
    private fun application() =
        Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Context

    companion object {
        private val instance = FirebaseMessaging()

        @JvmStatic
        fun getInstance() = instance
    }
}
