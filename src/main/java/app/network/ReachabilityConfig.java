/*
 * Holds the reachability ping address and port, read once from app resources when the class is
 * first initialized, using the Context held by AppContextHolder.contextRef.
 */
package app.network;

import android.content.Context;

import coroutine.job.AppContextHolder;

import fr.synonia.nrj12.R;

import java.lang.ref.Reference;
import kotlin.jvm.internal.Intrinsics;

public abstract class ReachabilityConfig {

    public static final String pingIp;
    public static final int pingPort;

    static {
        Reference contextRef = AppContextHolder.contextRef;
        // Class initialization fails if contextRef was never set or its referent is gone, so the
        // holder must be filled before either constant is first read.
        if (contextRef == null) {
            Intrinsics.throwUninitializedPropertyAccessException("contextRef");
            throw null;
        }
        Object context = contextRef.get();
        Intrinsics.checkNotNull(context);
        String ip = ((Context) context).getString(R.string.reachabilityPingIp);
        Intrinsics.checkNotNullExpressionValue(ip, "getContext().getString(stringCode)");
        pingIp = ip;
        Reference portContextRef = AppContextHolder.contextRef;
        if (portContextRef == null) {
            Intrinsics.throwUninitializedPropertyAccessException("contextRef");
            throw null;
        }
        Object portContext = portContextRef.get();
        Intrinsics.checkNotNull(portContext);
        pingPort = ((Context) portContext).getResources().getInteger(R.integer.reachabilityPingPort);
    }

}
