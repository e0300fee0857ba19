package app.network

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.util.Log
import androidx.lifecycle.LiveData
import connectivity.ReachabilityType
import coroutine.job.contextRef
import java.io.IOException
import java.net.InetSocketAddress
import java.net.Socket
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import dispatch.EventDispatcher

/**
 * Watches the networks that offer internet (NetworkLiveCallback) and tells its observer whether
 * the collector's side answers, and through which kind of network.
 */
class ConnectivityMonitor : LiveData<ReachabilityType>() {
    @JvmField
    val connectivityManager: ConnectivityManager =
        contextRef.get()!!.getSystemService(ConnectivityManager::class.java)

    @JvmField
    val networks: MutableSet<Network> = ConcurrentHashMap.newKeySet()

    init {
        val request = NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build()
        connectivityManager.registerNetworkCallback(request, NetworkLiveCallback(this))
        // the network that is up already is not announced again
        connectivityManager.activeNetwork?.let { networks.add(it) }
        notifyNetworksChanged(this)
    }

    /** A TCP connection to the reachability ping address tells whether hits can go out. */
    suspend fun awaitReachability() = withContext(Dispatchers.IO) {
        val reachable = try {
            Socket().use { it.connect(InetSocketAddress(ReachabilityConfig.pingIp, ReachabilityConfig.pingPort), 5000) }
            true
        } catch (e: IOException) {
            Log.d("MM_CONNECT_LIVE_DETECT", "Reachability ping failed: $e")
            false
        }
        val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        postValue(
            when {
                !reachable -> ReachabilityType.NOT_REACHABLE
                capabilities == null -> ReachabilityType.OTHER
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> ReachabilityType.WIFI
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> ReachabilityType.CELLULAR
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> ReachabilityType.ETHERNET
                else -> ReachabilityType.OTHER
            }
        )
    }

    companion object {
        /** No network left means not reachable; otherwise the ping decides. */
        @JvmStatic
        fun notifyNetworksChanged(monitor: ConnectivityMonitor) {
            if (monitor.networks.isEmpty()) {
                monitor.postValue(ReachabilityType.NOT_REACHABLE)
            } else {
                EventDispatcher.dispatch { monitor.awaitReachability() }
            }
        }
    }
}
