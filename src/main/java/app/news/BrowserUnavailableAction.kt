/*
 * Shows a snackbar holding the browser-unavailable string, launched from the news view model's
 * coroutine scope.
 */
package app.news

import androidx.lifecycle.viewModelScope
import app.home.SnackbarState
import com.sports.schedules.scores.baseball.mlb.R
import kotlinx.coroutines.launch

fun NewsViewModel.showBrowserUnavailable() {
    viewModelScope.launch {
        messaging.show(SnackbarState(resources.formatString(R.string.browser_unavailable)))
    }
}
