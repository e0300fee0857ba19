package app.network;

import android.net.Network;
import android.util.Log;

import coroutine.job.u;

import l7.n_2;

import w7.p_2;

public final class AddNetworkAction extends q7.h_2 implements p_2 {

    public AddNetworkAction(Network network, ConnectivityMonitor monitor, o7.d_2 continuation) {
        super(2, continuation);
        this.network = network;
        this.monitor = monitor;
    }

    @Override
    public o7.d_2 a(Object arg0, o7.d_2 arg1) {
        // A fresh copy is bound to the new continuation, and network and monitor carry over
        // unchanged.
        return new AddNetworkAction(this.network, this.monitor, arg1);
    }

    @Override
    public Object j(Object arg0, Object arg1) {
        AddNetworkAction action = (AddNetworkAction) a((u) arg0, (o7.d_2) arg1);
        n_2 unit = n_2.a;
        action.m(unit);
        return unit;
    }

    @Override
    public Object m(Object result) {
        p7.a_2 coroutineState = p7.a_2.COROUTINE_SUSPENDED;
        f9.u.L0(result);
        Network network = this.network;
        Log.d("MM_CONNECT_LIVE_DETECT", v7.a_2.z0(network, "onAvailable: adding network. "));
        ConnectivityMonitor monitor = this.monitor;
        // networks is changed before notifyNetworksChanged, the same order onLost uses, so
        // listeners see the updated set.
        monitor.networks.add(network);
        ConnectivityMonitor.notifyNetworksChanged(monitor);
        return n_2.a;
    }

    public final Network network;
    public final ConnectivityMonitor monitor;
}
