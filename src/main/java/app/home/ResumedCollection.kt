package app.home

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * A screen's collection that runs while the screen is resumed ([restart] on resume, [stop] on
 * pause) and restarts when the network comes back. [collect] starts it, or gives null when there
 * is nothing to collect.
 */
class ResumedCollection(scope: CoroutineScope, connectivityMonitor: ConnectivityMonitor, private val collect: () -> Job?) {
    private var job: Job? = null
    private var resumed = false

    init {
        connectivityMonitor.observeNewNetworkState(scope) { status ->
            if (status == ConnectivityMonitor.Status.AVAILABLE && resumed) restart()
        }
    }

    fun restart() {
        resumed = true
        job?.cancel()
        job = collect()
    }

    fun stop() {
        resumed = false
        job?.cancel()
    }
}
