package app.home

import android.net.ConnectivityManager
import android.net.Network
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.job

/** The network's state for the screens, as the DI graph (ServiceFactory case 42) builds it. */
class ConnectivityMonitor(private val connectivityState: NetworkStatusChecker, private val connectivityManager: ConnectivityManager) {
    /** Reports whether the internet can be reached on each change of the network, until [scope] ends. */
    fun monitorNetwork(scope: CoroutineScope, onChange: (Boolean) -> Unit) {
        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) = onChange(true)

            override fun onLost(network: Network) = onChange(connectivityState.isInternetAvailable())
        }
        connectivityManager.registerDefaultNetworkCallback(callback)
        scope.coroutineContext.job.invokeOnCompletion { connectivityManager.unregisterNetworkCallback(callback) }
    }
}
