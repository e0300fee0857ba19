/*
 * Holds environment settings as strings keyed by ParamKey and keeps the reachability entry and a
 * retry timer in step. setReachability either stores the reachability text and stops the timer, or
 * removes the entry and starts a repeating BehaviorTask. isReachable reads that same entry back.
 * setTransmissionType stores or clears its own entry the same way.
 */
package app.core;

import app.analytics.ParamKey;
import app.behavior.BehaviorTask;
import kotlin.jvm.internal.Intrinsics;
import connection.ConnectionListener;
import connectivity.ReachabilityType;
import connectivity.TransmissionType;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.Timer;

public abstract class EnvironmentDataProvider {

    public final EnumMap<ParamKey, String> settings = new EnumMap<>(ParamKey.class);
    public String deviceTypeName;
    public String appVersionCode;
    public String appVersionName;
    public Timer reachabilityTimer;
    public final ArrayList<ConnectionListener> listeners = new ArrayList<>();

    public final boolean isReachable() {
        // The substring check is case-sensitive, with ignoreCase false: a missing entry or any
        // stored text containing notReachable counts as unreachable.
        return settings.get(ParamKey.REACHABILITY) != null && !StringsKt.contains(settings.get(ParamKey.REACHABILITY), "notReachable", false);
    }

    public final void setReachability(ReachabilityType reachability) {
        Intrinsics.checkNotNullParameter(reachability, "reachabilityType");
        if (reachability == ReachabilityType.NOT_REACHABLE) {
            settings.remove(ParamKey.REACHABILITY);
            // Any running timer is cancelled and dropped first, so repeated NOT_REACHABLE calls
            // replace the timer instead of leaving a second one running.
            if (reachabilityTimer != null) {
                reachabilityTimer.cancel();
                Intrinsics.checkNotNull(reachabilityTimer);
                reachabilityTimer.purge();
                reachabilityTimer = null;
            }
            // While offline, run the task every 30 seconds
            reachabilityTimer = new Timer();
            reachabilityTimer.scheduleAtFixedRate(new BehaviorTask(2, this), 30000L, 30000L);
        } else {
            settings.put(ParamKey.REACHABILITY, reachability.value);
            // A reachable value stops the timer that was started while offline; with no timer
            // running this is skipped.
            if (reachabilityTimer != null) {
                reachabilityTimer.cancel();
                Intrinsics.checkNotNull(reachabilityTimer);
                reachabilityTimer.purge();
                reachabilityTimer = null;
            }
        }
    }

    public final void setTransmissionType(TransmissionType transmissionType) {
        // STANDARD is kept as the absence of the entry, so readers see no TRANSMISSION_TYPE key
        // for it; a null argument falls to the else branch and throws on its value field.
        if (transmissionType == TransmissionType.STANDARD) {
            settings.remove(ParamKey.TRANSMISSION_TYPE);
        } else {
            settings.put(ParamKey.TRANSMISSION_TYPE, transmissionType.value);
        }
    }
}
