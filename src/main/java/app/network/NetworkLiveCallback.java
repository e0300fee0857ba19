/*
 * Receives the platform's network callbacks for a ConnectivityMonitor and keeps its networks
 * collection in step. An available network with internet capability is added through a dispatched
 * AddNetworkAction. A lost network is handed to a dispatched NetworkLostAction and is also removed
 * and notified directly in this callback.
 */
package app.network;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.util.Log;
import kotlin.jvm.internal.Intrinsics;

public final class NetworkLiveCallback extends ConnectivityManager.NetworkCallback {

    public final ConnectivityMonitor monitor;

    public NetworkLiveCallback(ConnectivityMonitor monitor) {
        super();
        this.monitor = monitor;
    }

    @Override
    public void onAvailable(Network network) {
        Intrinsics.checkNotNullParameter(network, "network");
        Log.d("MM_CONNECT_LIVE_DETECT", "onAvailable: " + network);
        ConnectivityManager manager = this.monitor.connectivityManager;
        NetworkCapabilities capabilities = manager.getNetworkCapabilities(network);
        // getNetworkCapabilities can return null, which leaves the flag null; the check below
        // treats that the same as false.
        Boolean hasCapability = capabilities != null ? capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) : null;
        Log.d("MM_CONNECT_LIVE_DETECT", "onAvailable: " + network + ", " + hasCapability);
        // Only a network reporting internet capability starts AddNetworkAction. Other
        // networks are logged and ignored.
        if (Intrinsics.areEqual(hasCapability, Boolean.TRUE)) {
            dispatch.EventDispatcher.dispatch(new AddNetworkAction(network, this.monitor, null));
        }
    }

    @Override
    public void onLost(Network network) {
        Intrinsics.checkNotNullParameter(network, "network");
        Log.d("MM_CONNECT_LIVE_DETECT", "onLost: " + network);
        ConnectivityMonitor monitor = this.monitor;
        dispatch.EventDispatcher.dispatch(new NetworkLostAction(network, monitor, null));
        // Unlike onAvailable, removal and notification run directly in this callback, right after
        // the dispatch call.
        monitor.networks.remove(network);
        ConnectivityMonitor.notifyNetworksChanged(monitor);
    }
}
