/*
 * Tracks whether any network offers internet and reports changes to a listener. The constructor
 * registers the callback, and the registration lasts until shutdown. Each available or lost event
 * recomputes the overall state across all networks instead of forwarding that single event.
 */
package app.network

import android.annotation.SuppressLint
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest

@SuppressLint("MissingPermission")
class ConnectivityMonitor(
    private val connectivityManager: ConnectivityManager,
    private val listener: NetworkMonitor.ConnectivityListener
) : NetworkMonitor {

    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            notifyNetworkChanged(network, true)
        }

        override fun onLost(network: Network) {
            notifyNetworkChanged(network, false)
        }
    }

    init {
        val request = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .build()
        connectivityManager.registerNetworkCallback(request, networkCallback)
    }

    /**
     * The network named in the event uses the callback's flag instead of its capabilities. For
     * example, losing Wi-Fi while a cellular network still has internet reports true.
     */
    private fun notifyNetworkChanged(network: Network, connected: Boolean) {
        var isConnected = false
        for (net in connectivityManager.allNetworks) {
            val netStat = if (net == network) connected else hasInternet(net)
            if (netStat) {
                isConnected=true
                break
            }
        }
        listener.onConnectivityChanged(isConnected)
    }

    override fun isConnected(): Boolean {
        var connected = false
        for (net in connectivityManager.allNetworks) {
            if (hasInternet(net)) {
                connected = true
                break
            }
        }
        return connected
    }

    private fun hasInternet(network: Network): Boolean {
        // Null capabilities count as no internet.
        val netStat = connectivityManager.getNetworkCapabilities(network)
        return netStat != null && netStat.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    override fun shutdown() {
        connectivityManager.unregisterNetworkCallback(networkCallback)
    }
}
