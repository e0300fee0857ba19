package app.network;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.util.Log;

public final class NetworkLiveCallback extends ConnectivityManager.NetworkCallback {

    public final ConnectivityMonitor monitor;

    public NetworkLiveCallback(ConnectivityMonitor monitor) {
        super();
        this.monitor = monitor;
    }

    @Override
    public void onAvailable(Network network) {
        v7.a_2.n(network, "network");
        Log.d("MM_CONNECT_LIVE_DETECT", v7.a_2.z0(network, "onAvailable: "));
        ConnectivityManager manager = this.monitor.connectivityManager;
        NetworkCapabilities capabilities = manager.getNetworkCapabilities(network);
        Boolean hasCapability = capabilities != null ? capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) : null;
        Log.d("MM_CONNECT_LIVE_DETECT", "onAvailable: " + network + ", " + hasCapability);
        // Only a network reporting internet capability starts AddNetworkAction. Other
        // networks are logged and ignored.
        if (v7.a_2.c(hasCapability, Boolean.TRUE)) {
            x7.EventDispatcher.dispatch(new AddNetworkAction(network, this.monitor, null));
        }
    }

    @Override
    public void onLost(Network network) {
        v7.a_2.n(network, "network");
        Log.d("MM_CONNECT_LIVE_DETECT", v7.a_2.z0(network, "onLost: "));
        ConnectivityMonitor monitor = this.monitor;
        // The lost action is launched, but the removal and the notification below happen directly
        // on this callback, not inside that action.
        x7.EventDispatcher.dispatch(new NetworkLostAction(network, monitor, null));
        monitor.networks.remove(network);
        ConnectivityMonitor.notifyNetworksChanged(monitor);
    }
}
