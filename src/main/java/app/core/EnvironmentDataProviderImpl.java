/*
 * Fills the inherited settings map and version fields with device and app facts, then starts
 * reachability tracking. Every step reads the app Context from AppContextHolder, which must
 * already hold one, or the constructor throws. The device type comes from isTelevision and the
 * screen size, and the versions come from this package's PackageInfo. Afterwards a reachability
 * observer is registered and a BehaviorTask is put on a repeating Timer. Any Throwable, checked
 * ones included, leaves the constructor unchanged through sneakyThrow.
 */
package app.core;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;


import app.analytics.ParamKey;
import app.behavior.BehaviorTask;
import kotlin.jvm.internal.Intrinsics;
import app.enums.EnumNames;
import app.network.ConnectivityMonitor;

import coroutine.job.AppContextHolder;

import java.util.Timer;

public final class EnvironmentDataProviderImpl extends EnvironmentDataProvider {
    public final ConnectivityMonitor connectivityMonitor = new ConnectivityMonitor();

    /**
     * With a null deviceId, no DEVICE_ID entry is written.
     */
    public EnvironmentDataProviderImpl(String deviceId, boolean withUserId) {
        try {
            CallbackObserver reachabilityObserver = new CallbackObserver(0, this);
            Context context = AppContextHolder.contextRef.get();
            Intrinsics.checkNotNull(context);
            PackageManager packageManager = context.getPackageManager();
            Context context2 = AppContextHolder.contextRef.get();
            Intrinsics.checkNotNull(context2);
            // Throws the checked NameNotFoundException if the package is not found; the catch
            // below passes it on.
            PackageInfo packageInfo = packageManager.getPackageInfo(context2.getPackageName(), 0);

            this.settings.put(ParamKey.TAG_NAME, "Android");
            this.settings.put(ParamKey.TAG_VERSION, "8.0.8");
            if (deviceId != null) {
                this.settings.put(ParamKey.DEVICE_ID, deviceId);
            }

            // Device type: 3 for a TV, 2 for a large screen, 1 otherwise
            int deviceType;
            if (!isTelevision()) {
                context = AppContextHolder.contextRef.get();
                Intrinsics.checkNotNull(context);
                deviceType = context.getResources().getConfiguration().screenLayout;

                // The mask keeps only the size bits, so LARGE or XLARGE gives 1 and a smaller or
                // undefined size gives 0.
                if ((deviceType & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE && !isTelevision()) {
                    deviceType = 1;
                } else {
                    deviceType = 0;
                }

                // Example: an XLARGE screen becomes 1 above and 2 here, while a NORMAL screen
                // becomes 0 and then 1.
                if (deviceType != 0) {
                    deviceType = 2;
                } else {
                    deviceType = 1;
                }
            } else {
                deviceType = 3;
            }

            deviceTypeName = EnumNames.deviceTypeName(deviceType);
            Intrinsics.checkNotNullExpressionValue(packageInfo, "pInfo");
            String versionName = packageInfo.versionName;
            appVersionName = versionName;
            if (versionName == null) {
                appVersionName = "(unknown app name)";
            }

            long versionCode;
            // API 28 and later read the long version code; older releases have only the int field.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                versionCode = packageInfo.getLongVersionCode();
            } else {
                versionCode = packageInfo.versionCode;
            }

            // A code of 0 or below is stored as placeholder text, while 42 becomes "42".
            this.appVersionCode = versionCode > 0L ? String.valueOf(versionCode) : "(unknown app version)";

            if (withUserId) {
                String userId = String.valueOf(android.os.Process.myUid());

                if (userId.length() > 0) {
                    this.settings.put(ParamKey.USER_ID, userId);
                }
            }

            // Observes the reachability forever, only while nothing observes it yet
            if (!connectivityMonitor.hasObservers()) {
                connectivityMonitor.observeForever(reachabilityObserver);
            }

            // Any earlier timer is cancelled, purged and cleared first, so this object is left
            // with one repeating task.
            Timer timer = this.reachabilityTimer;
            if (timer != null) {
                timer.cancel();
                Timer current = this.reachabilityTimer;
                Intrinsics.checkNotNull(current);
                current.purge();
                this.reachabilityTimer = null;
            }
            // Runs the task every 30 seconds
            (this.reachabilityTimer = new Timer()).scheduleAtFixedRate(new BehaviorTask(2, this), 30000L, 30000L);
        } catch (Throwable thrown) {
            // sneakyThrow never returns, and its generic cast lets a checked exception leave a
            // constructor that declares none.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * True only when the com.google.android.tv or leanback feature is present and the UI mode type
     * is television; a leanback device in normal UI mode gives false.
     */
    public static boolean isTelevision() {
        Context context = AppContextHolder.contextRef.get();
        Intrinsics.checkNotNull(context);
        if (!context.getPackageManager().hasSystemFeature("com.google.android.tv")) {
            Context context2 = AppContextHolder.contextRef.get();
            Intrinsics.checkNotNull(context2);
            if (!context2.getPackageManager().hasSystemFeature("android.software.leanback")) {
                return false;
            }
        }

        Context context3 = AppContextHolder.contextRef.get();
        Intrinsics.checkNotNull(context3);
        int uiMode = context3.getResources().getConfiguration().uiMode;
        return (uiMode & Configuration.UI_MODE_TYPE_MASK) == Configuration.UI_MODE_TYPE_TELEVISION;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
