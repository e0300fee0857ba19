/*
 * Holds the suspended state of a ConnectivityMonitor.awaitReachability call; on resumption m
 * stores the result and re-enters awaitReachability with this object so it continues from label.
 */
package app.network;

public final class ConnectivityContinuation extends q7.c_2 {

    public Object result;
    public int label;
    public final ConnectivityMonitor monitor;
    public ConnectivityMonitor savedMonitor;
    public l8.d_2 waitFor;

    public ConnectivityContinuation(ConnectivityMonitor monitor, o7.d_2 continuation) {
        super(continuation);
        this.monitor = monitor;
    }

    @Override
    public Object m(Object result) {
        this.result = result;
        // flags the call as a resumption for the state machine
        label |= 0x80000000;
        return monitor.awaitReachability(this);
    }
}
