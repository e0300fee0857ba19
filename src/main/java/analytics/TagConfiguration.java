package analytics;

import android.content.Context;
import android.provider.Settings;

import analytics.tasks.DisconnectedSessionManager;
import app.auth.AuthImpl;
import app.core.EnvironmentDataProviderImpl;

/**
 * The tag configuration: the environment (device, app, reachability) and the auth client that
 * every tag's sessions share.
 */
public final class TagConfiguration {
    public final Context context;
    public final EnvironmentDataProviderImpl environment;
    public final AuthImpl auth;

    public TagConfiguration(Context context) {
        this.context = context;
        this.environment = new EnvironmentDataProviderImpl(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID), true);
        // stored hits go out again when the network comes back
        this.environment.listeners.add(DisconnectedSessionManager.INSTANCE);
        this.auth = new AuthImpl(AuthImpl.defaultAuthUrl);
    }
}
