package c5;

import android.content.Context;

import q5.e_2;

/**
 * The tag provider, made at the program's start (PlayTvApplication), holding the configuration that
 * every tag is built with.
 */
public final class a_2 {
    private static a_2 instance;

    public final e_2 a;

    private a_2(Context context) {
        this.a = new e_2(context);
    }

    /** The provider of the running application (a new application gets its own). */
    public static synchronized a_2 get(Context context) {
        Context application = context.getApplicationContext();
        if (instance == null || instance.a.context != application) {
            instance = new a_2(application);
        }
        return instance;
    }
}
