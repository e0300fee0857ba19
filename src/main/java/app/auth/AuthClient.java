package app.auth;

import app.config.TrackingConfig;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Asks for the tracking configuration of a serial; onComplete always gets one (a generated one
 * when the answer is missing or unreadable).
 */
public interface AuthClient {
    void requestAuth(String serial, Function1<? super TrackingConfig, Unit> onComplete);
}
