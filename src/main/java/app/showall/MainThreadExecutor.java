package app.showall;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/** Runs on the main thread: where a paged list tells its adapter of new pages. */
public final class MainThreadExecutor implements Executor {
    public final int kind;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public MainThreadExecutor(int kind) {
        this.kind = kind;
    }

    @Override
    public void execute(Runnable command) {
        handler.post(command);
    }
}
