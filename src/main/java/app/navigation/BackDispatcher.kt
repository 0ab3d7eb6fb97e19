package app.navigation

import androidx.activity.OnBackPressedDispatcher

/** Hands a back press to the activity's dispatcher (ActionDispatcher kinds 18 and 19). */
class BackDispatcher(private val dispatcher: OnBackPressedDispatcher) {
    fun dispatchBack() = dispatcher.onBackPressed()
}
