package app.home

import android.net.ConnectivityManager
import android.net.Network
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

/** The network's state for the screens, as the DI graph (ServiceFactory case 42) builds it. */
class ConnectivityMonitor(private val connectivityState: NetworkStatusChecker, private val connectivityManager: ConnectivityManager) {
    /** Calls [collector] in [scope] each time the connection comes (true) or goes (false); not for the state at the start. */
    fun monitorNetwork(scope: CoroutineScope, collector: suspend (Boolean) -> Unit) {
        val changes = callbackFlow {
            val callback = object : ConnectivityManager.NetworkCallback() {
                override fun onAvailable(network: Network) {
                    trySend(true)
                }

                override fun onLost(network: Network) {
                    trySend(connectivityState.isInternetAvailable())
                }
            }
            connectivityManager.registerDefaultNetworkCallback(callback)
            awaitClose { connectivityManager.unregisterNetworkCallback(callback) }
        }
        scope.launch {
            changes.onStart { emit(connectivityState.isInternetAvailable()) }
                .distinctUntilChanged()
                .drop(1)
                .collect { collector(it) }
        }
    }

    enum class Status { AVAILABLE, UNAVAILABLE }

    /** Calls [onChange] in [scope] each time the network comes or goes, until the scope ends. */
    fun observeNewNetworkState(scope: CoroutineScope, onChange: (Status) -> Unit) {
        callbackFlow {
            val callback = object : ConnectivityManager.NetworkCallback() {
                override fun onAvailable(network: Network) {
                    trySend(Status.AVAILABLE)
                }

                override fun onLost(network: Network) {
                    trySend(Status.UNAVAILABLE)
                }
            }
            connectivityManager.registerDefaultNetworkCallback(callback)
            awaitClose { connectivityManager.unregisterNetworkCallback(callback) }
        }.onEach(onChange).launchIn(scope)
    }

    /** Calls [onChange] in [scope] on each change of the network. */
    fun observe(scope: CoroutineScope, onChange: () -> Unit) = observeNewNetworkState(scope) { onChange() }
}
