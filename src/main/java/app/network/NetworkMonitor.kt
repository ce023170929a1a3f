/*
 * Connectivity contract made of a synchronous check, a shutdown hook and a change listener;
 * DEFAULT_STATE is always 0.
 */
package app.network

interface NetworkMonitor {
    interface ConnectivityListener {
        fun onConnectivityChanged(connected: Boolean)
    }

    fun isConnected(): Boolean
    fun shutdown()

    companion object {
        val DEFAULT_STATE: Int = begin()
        private fun begin(): Int {
            return 0
        }
    }
}
