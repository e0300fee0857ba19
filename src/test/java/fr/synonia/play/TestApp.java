package fr.synonia.play;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.squareup.picasso.Picasso;

import java.lang.reflect.Field;
import java.time.Duration;

import org.koin.core.context.GlobalContext;

/** What the tests share: running the app's main looper with its clock, and ending each test's app. */
public final class TestApp {

    /** A condition that may wait on another thread to tell. */
    public interface Condition {
        boolean holds() throws Exception;
    }

    private TestApp() {}

    /** Runs the main looper until the condition holds (the requests run on other threads), for 30 s of real time at most. */
    public static void await(Condition condition) {
        long end = System.currentTimeMillis() + 30_000;
        try {
            while (!condition.holds()) {
                if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
                idle(20);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper for about ms of real time, its clock moving with it so that delayed work runs. */
    public static void idle(long ms) {
        long end = System.currentTimeMillis() + ms;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        } while (System.currentTimeMillis() < end);
    }

    /** Stops Koin, and forgets Picasso's singleton: Koin sets it when it first builds it, once in each started app. */
    public static void stop() throws Exception {
        GlobalContext.INSTANCE.stopKoin();
        Field singleton = Picasso.class.getDeclaredField("singleton");
        singleton.setAccessible(true);
        singleton.set(null, null);
    }
}
