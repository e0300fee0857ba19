/*
 * Runs, as a coroutine body, the recording of a newly available network.
 * NetworkLiveCallback.onAvailable builds one with the network and its monitor and hands it to the
 * event dispatcher. invokeSuspend then adds the network to the monitor's networks collection and
 * calls ConnectivityMonitor.notifyNetworksChanged, finishing without suspending.
 */
package app.network;

import android.net.Network;
import android.util.Log;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class AddNetworkAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {

    public AddNetworkAction(Network network, ConnectivityMonitor monitor, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.network = network;
        this.monitor = monitor;
    }

    @Override
    public kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        // Each run needs its own instance bound to the caller's continuation, so the captured
        // network and monitor are copied into a fresh object.
        return new AddNetworkAction(this.network, this.monitor, completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        // invoke never reuses this instance: it runs the body of a fresh copy once and returns
        // Unit.
        AddNetworkAction action = (AddNetworkAction) create((CoroutineScope) scope, (kotlin.coroutines.Continuation) completion);
        Unit unit = Unit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public Object invokeSuspend(Object result) {
        Object coroutineState = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows if the coroutine was resumed with a failure, before any network is added.
        kotlin.ResultKt.throwOnFailure(result);
        Network network = this.network;
        Log.d("MM_CONNECT_LIVE_DETECT", "onAvailable: adding network. " + network);
        ConnectivityMonitor monitor = this.monitor;
        // The add comes before the notification so the notification reflects the new network.
        monitor.networks.add(network);
        ConnectivityMonitor.notifyNetworksChanged(monitor);
        return Unit.INSTANCE;
    }

    public final Network network;
    public final ConnectivityMonitor monitor;
}
