package analytics;

import android.content.Context;

/**
 * The tag provider, made at the program's start (PlayTvApplication), holding the configuration that
 * every tag is built with.
 */
public final class TagProvider {
    private static TagProvider instance;

    public final TagConfiguration configuration;

    private TagProvider(Context context) {
        this.configuration = new TagConfiguration(context);
    }

    /** The provider of the running application (a new application gets its own). */
    public static synchronized TagProvider get(Context context) {
        Context application = context.getApplicationContext();
        if (instance == null || instance.configuration.context != application) {
            instance = new TagProvider(application);
        }
        return instance;
    }
}
