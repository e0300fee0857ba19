package app.network

import android.net.Network
import android.util.Log
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The twin of AddNetworkAction for a lost network; NetworkLiveCallback.onLost removes the network
 * and notifies itself, so this only logs.
 */
class NetworkLostAction(private val network: Network, private val monitor: ConnectivityMonitor, @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        Log.d("MM_CONNECT_LIVE_DETECT", "onLost: removing network. $network (${monitor.networks.size} known)")
    }
}
