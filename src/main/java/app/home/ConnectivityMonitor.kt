@file:Suppress("UNUSED_PARAMETER")

package app.home

import android.net.ConnectivityManager

/** The network's state for the screens, as the DI graph (ServiceFactory case 42) builds it; nothing in the build calls it yet. */
class ConnectivityMonitor(connectivityState: NetworkStatusChecker, connectivityManager: ConnectivityManager)
