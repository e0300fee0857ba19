package timeshift;

import analytics.session.SessionManager;
import app.behavior.PollingBehavior;
import app.userinfo.UserInfo;

/**
 * The handler of a stream watched at the live point (TimeshiftBehavior's live mode).
 */
public final class TimeshiftHandler extends LiveHandler {
    public TimeshiftHandler(SessionManager sessionManager, UserInfo userInfo, PollingBehavior polling) {
        super(sessionManager, userInfo, polling);
    }
}
