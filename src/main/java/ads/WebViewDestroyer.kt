/*
 * Destroys the WebView after a 1.5 second coroutine delay.
 */
package ads

import android.webkit.WebView
import kotlinx.coroutines.delay

class WebViewDestroyer(private val webView: WebView) {
    suspend fun destroyAfterDelay() {
        delay(1500L)
        webView.destroy()
    }
}
