/*
 * Answers connectivity questions from the capabilities of the ConnectivityManager's active
 * network, read afresh on every call. When the capabilities come back null, both checks return
 * false.
 */
package app.home;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

public final class NetworkStatusChecker {
    public final ConnectivityManager connectivityManager;

    public NetworkStatusChecker(ConnectivityManager connectivityManager) {
        this.connectivityManager = connectivityManager;
    }

    /**
     * Checks only whether the network is meant to reach the internet, not whether that has been
     * confirmed, so a network behind a captive portal can pass this check and fail
     * isValidatedNetworkAvailable.
     */
    public final boolean isInternetAvailable() {
        NetworkCapabilities capabilities = this.connectivityManager
                .getNetworkCapabilities(this.connectivityManager.getActiveNetwork());
        // 12 is NetworkCapabilities.NET_CAPABILITY_INTERNET.
        return capabilities != null && capabilities.hasCapability(12);
    }

    /** Whether the active network reaches the internet and has been validated. */
    public final boolean isValidatedNetworkAvailable() {
        NetworkCapabilities capabilities = this.connectivityManager
                .getNetworkCapabilities(this.connectivityManager.getActiveNetwork());
        // Validated means the system has confirmed that the network actually carries internet
        // traffic.
        return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
    }
}
