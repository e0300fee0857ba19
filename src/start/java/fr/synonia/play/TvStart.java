/*
 * Drives the app in Robolectric as a remote control would, around one stack of activity
 * controllers. open pushes an activity, and settle advances the main looper with real time while
 * pushing and popping activities as the app starts and finishes them. press sends each key to a
 * shown dialog or to the top activity, and report prints and draws that top activity. Each key is
 * followed by a settle and then a report, so every report sees the screen after the app has
 * reacted.
 */
package fr.synonia.play;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;

import stubs.StandInServer;

/**
 * The TV's part: starts the stand-in server, launches the app through the manifest's launcher
 * intent, plays the remote-control keys given in -Dkeys (DPAD_UP/DOWN/LEFT/RIGHT, DPAD_CENTER,
 * BACK, MEDIA_PLAY, WAIT or WAIT:ms) and after each prints what the screen shows.
 * Run as: mvn -q -Pstart test -Dkeys="WAIT DPAD_DOWN DPAD_CENTER"
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
public final class TvStart {

	/**
	 * The front activity is on top: open pushes, settle pops finished ones, and press and report
	 * act only on the top.
	 */
	private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
	/**
	 * Numbers both the printed reports and the screenshot files, so screen-1.png belongs to the
	 * start report.
	 */
	private int step;

	/** As on the TV, the back end is up before the app is created (the tag checks reachability then). */
	@BeforeClass
	public static void startBackEnd() throws Exception {
		StandInServer.start();
	}

	@Test
	public void start() throws Exception {
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LEANBACK_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager()
				.queryIntentActivities(launcher, 0);
		// Only the first match is launched; with none, the run stops before any activity exists.
		if (found.isEmpty()) throw new IllegalStateException("no LEANBACK_LAUNCHER activity in the manifest");
		launcher.setClassName(found.get(0).activityInfo.packageName, found.get(0).activityInfo.name);
		open(launcher);
		settle(1500);
		report("start");
		// With no keys property, "".split gives a single empty string, which is skipped, so only
		// the start report prints.
		for (String key : System.getProperty("keys", "").trim().split("\\s+")) {
			if (key.isEmpty()) continue;
			if (key.startsWith("WAIT")) {
				// In "WAIT:2500", substring(5) skips the five characters of "WAIT:" and gives 2500
				// ms; a plain WAIT waits 3000 ms, and a non-numeric suffix throws
				// NumberFormatException.
				settle(key.contains(":") ? Long.parseLong(key.substring(5)) : 3000);
			} else {
				// A name such as DPAD_DOWN becomes KEYCODE_DPAD_DOWN.
				press(KeyEvent.keyCodeFromString("KEYCODE_" + key));
				settle(1500);
			}
			report(key);
		}
	}

	@SuppressWarnings("unchecked")
	private void open(Intent intent) throws ClassNotFoundException {
		// The intent must name an explicit component, since its class is loaded by name.
		Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
		// The activity below is paused and stopped but kept, so settle can restart it when the new
		// one finishes.
		if (!stack.isEmpty()) stack.peek().pause().stop();
		stack.push(Robolectric.buildActivity(type, intent).setup());
	}

	private void press(int keyCode) {
		// Once every activity has finished, keys are dropped.
		if (stack.isEmpty()) return;
		Dialog dialog = shownDialog();
		if (dialog != null) {
			// a dialog in front of the screen takes the keys
			dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
			dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
			return;
		}
		Activity activity = stack.peek().get();
		boolean handled = activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
		// as the TV's window does with a D-pad arrow that no view took: the focus moves that way
		int direction = keyCode == KeyEvent.KEYCODE_DPAD_UP ? View.FOCUS_UP : keyCode == KeyEvent.KEYCODE_DPAD_DOWN ? View.FOCUS_DOWN
				: keyCode == KeyEvent.KEYCODE_DPAD_LEFT ? View.FOCUS_LEFT : keyCode == KeyEvent.KEYCODE_DPAD_RIGHT ? View.FOCUS_RIGHT : 0;
		View focused = activity.getWindow().getDecorView().findFocus();
		// Focus moves only if the activity left the DOWN event unhandled, the key is an arrow and
		// something holds focus; for example, an unhandled DPAD_LEFT moves focus to whatever
		// focusSearch finds to the left.
		View next = handled || direction == 0 || focused == null ? null : focused.focusSearch(direction);
		if (next != null) next.requestFocus(direction);
		// The UP event follows the focus move, so it reaches the newly focused view.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
	}

	/**
	 * Lets the app's threads and the main looper run for about ms, the clock moving with the real time
	 * that passes so that delayed work runs, following started and finished activities.
	 */
	private void settle(long ms) throws Exception {
		long last = System.currentTimeMillis(), end = last + ms;
		do {
			long now = System.currentTimeMillis();
			// The clock advances by the real time elapsed since the last pass, about 50 ms plus
			// the work done, so delayed messages come due as they would on a device.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(now - last));
			last = now;
			// At most one started activity is opened per pass; a second waits for the next pass.
			Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
			if (next != null) open(next);
			// Finished activities are destroyed one after another and the one below is brought
			// back; if none is left, settle returns early and report prints that the app has left.
			while (!stack.isEmpty() && stack.peek().get().isFinishing()) {
				stack.pop().pause().stop().destroy();
				if (stack.isEmpty()) return;
				stack.peek().restart().resume();
			}
			Thread.sleep(50);
		} while (System.currentTimeMillis() < end);
	}

	private void report(String key) {
		step++;
		if (stack.isEmpty()) {
			System.out.println("[" + step + " " + key + "] the app has left");
			return;
		}
		Activity activity = stack.peek().get();
		View root = activity.getWindow().getDecorView();
		StringBuilder texts = new StringBuilder();
		collectTexts(root, texts);
		View focused = root.findFocus();
		System.out.println("[" + step + " " + key + "] resumed: " + activity.getClass().getName());
		System.out.println("  texts: " + texts);
		System.out.println("  focus: " + describe(focused));
		Dialog dialog = shownDialog();
		if (dialog != null) {
			StringBuilder dialogTexts = new StringBuilder();
			collectTexts(dialog.getWindow().getDecorView(), dialogTexts);
			System.out.println("  dialog: " + dialogTexts);
		}
		try {
			// Both sizes are at least 1 because createBitmap rejects a zero width or height, which
			// an unlaid-out root would give; any failure to draw only changes the printed line.
			Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
			root.draw(new android.graphics.Canvas(bitmap));
			// The file lives under target relative to the working directory, and the step number
			// keeps each report's file apart.
			File png = new File("target/screen-" + step + ".png");
			try (FileOutputStream out = new FileOutputStream(png)) {
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			}
			System.out.println("  screen: " + png.getAbsolutePath());
		} catch (Throwable cannotRender) {
			System.out.println("  screen: not rendered here (" + cannotRender + ")");
		}
	}

	private static void collectTexts(View view, StringBuilder out) {
		// A view that is not VISIBLE is skipped together with all of its children.
		if (view.getVisibility() != View.VISIBLE) return;
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			// Non-empty texts are joined in tree order with " | ", giving for example "Replays |
			// News".
			out.append(out.length() == 0 ? "" : " | ").append(((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) collectTexts(group.getChildAt(i), out);
		}
	}

	private static Dialog shownDialog() {
		// Only the most recent dialog is looked at; once it is dismissed, the result is null even
		// if an older dialog is still showing.
		Dialog dialog = ShadowDialog.getLatestDialog();
		return dialog != null && dialog.isShowing() ? dialog : null;
	}

	private static String describe(View view) {
		if (view == null) return "none";
		// A view with an id is shown by its entry name, such as "#retry"; one without an id is
		// shown by its class and any text.
		String id = view.getId() == View.NO_ID ? "" : view.getResources().getResourceEntryName(view.getId());
		String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
		return view.getClass().getSimpleName() + (id.isEmpty() ? "" : " #" + id) + text;
	}
}
