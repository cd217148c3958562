/*
 * Runs the app under Robolectric as if on a TV and records a script of remote-control steps. run
 * starts the local BackendServer, whose port ends up in the app.baseUrl property. launch then
 * prepares the device (wall clock, Wi-Fi with internet, no touch screen) and resets process-wide
 * static state before building MainActivity, so the activity is created on a prepared device. play
 * turns each script word into a wait, typed text or a key press. run advances the main looper in
 * steps paced to real time, drawing every resumed window so view animations move on, and shoot
 * saves each step as a PNG and prints the focus and visible texts.
 */
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import backend.BackendServer;
import com.redbeemedia.enigma.core.context.EnigmaRiverContext;
import com.soldetor.sportstribaltv.main.MainActivity;
import com.sportstribal.androidtv.prod.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwnerInitializer;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowView;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.util.ReflectionHelpers;


/**
 * Starts the local server and the app from its manifest on a 1920x1080 TV screen, then plays the
 * script in -Dscript (keys by name, text:..., wait:seconds), writing a PNG of the screen after each
 * step into -Dshots and printing the focused view and the texts on screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi", shadows = TvResources.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AppHost {

    /**
     * Plays the whole script against one launch: screenshots are numbered in step order, with
     * 00-start taken before any command, and the finally stops the server even when the app or a
     * command throws.
     */
    @Test
    public void run() throws Exception {
        BackendServer server = startServer();
        // The output folder defaults to target/shots relative to the working directory; mkdirs
        // creates any missing parents and does nothing when the folder already exists.
        File shots = new File(System.getProperty("shots", "target/shots"));
        shots.mkdirs();
        try {
            Activity activity = startApp();
            // Without -Dscript the run only waits three seconds, giving a start shot and one shot
            // after the wait.
            String script = System.getProperty("script", "wait:3");
            int step = 0;
            shoot(activity, new File(shots, String.format("%02d-start.png", step)), "start");
            // The script is trimmed and split on runs of whitespace, so "down  down center" gives
            // three steps; a single command, text: ones included, therefore cannot contain a
            // space.
            for (String command : script.trim().split("\\s+")) {
                play(activity, command);
                step++;
                // Every non-word character in the command becomes an underscore, e.g. step 2 with
                // wait:1.5 writes 02-wait_1_5.png; repeated commands still get distinct files
                // through the step number.
                shoot(activity, new File(shots, String.format("%02d-%s.png", step, command.replaceAll("\\W", "_"))), command);
            }
        } finally {
            server.stop();
        }
    }

    /** Starts the local server on a free port and points the app's base URL at it. */
    public static BackendServer startServer() throws IOException {
        // Port 0 lets the OS pick a free port; the data folder defaults to stubs/data relative to
        // the working directory and can be changed with -Dstubs.data.
        BackendServer server = BackendServer.start(0, Path.of(System.getProperty("stubs.data", "stubs/data")));
        // The URL uses the port actually bound, read back from the server; run calls this before
        // startApp, so the property is already set when the activity is built.
        System.setProperty("app.baseUrl", "http://127.0.0.1:" + server.port() + "/");
        return server;
    }

    /** Starts the app from its manifest, as the launcher does, and lets it settle. */
    public static Activity startApp() {
        // get hands back the activity only after setup and the two-second settling run inside
        // launch have finished.
        return launch().get();
    }

    /** As startApp, handing back the activity's controller to pause, stop or end it. */
    public static ActivityController<MainActivity> launch() {
        // Device and process state are prepared before buildActivity, so nothing from
        // MainActivity's creation onward runs on Robolectric's default device or on a previous
        // test's process state.
        startDevice(RuntimeEnvironment.getApplication());
        newProcess();
        // Android starts the manifest's content providers with the process; Robolectric does not.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        // A TV has no touch screen: its window starts out of touch mode, as after a key press.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false);
        // With real drawing, view animations run as the window draws its frames (see run), as on a
        // TV; otherwise Robolectric runs them by itself.
        ShadowView.setUseRealViewAnimations(ShadowView.useRealGraphics());
        // setup drives create, start, postCreate, resume and visible in turn, so the window is
        // attached and can be laid out before the first run.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Two seconds gives startup requests to the local server time to answer and first
        // animations time to run, with frames drawn along the way.
        run(Duration.ofSeconds(2));
        return controller;
    }

    /** Fills in the sign-in form and sends it, as the keyboard's done key does. */
    public static void signIn(Activity activity, String username, String password) {
        ((EditText) activity.findViewById(R.id.username_edit)).setText(username);
        // Text is set directly, not typed as key events, so no key listeners on the fields see it.
        EditText pass = activity.findViewById(R.id.password_edit);
        pass.setText(password);
        // IME_ACTION_DONE goes through the password field's editor-action handling as the
        // keyboard's key would; nothing here waits for the sign-in answer, so callers follow with
        // run or runUntil.
        pass.onEditorAction(EditorInfo.IME_ACTION_DONE);
    }

    /**
     * Each start is a new process, but Robolectric keeps static state from one test to the next:
     * the process lifecycle (left stopped or counting the last test's activity, so LiveData
     * observed with it never becomes active again) and the player SDK's process-wide context.
     */
    public static void newProcess() {
        ProcessLifecycleOwner process = (ProcessLifecycleOwner) ProcessLifecycleOwner.get();
        // Zero started and resumed activities, with pause and stop marked as already sent, is the
        // state of a process that has no activity yet, so the next activity start counts as the
        // process starting again.
        ReflectionHelpers.setField(process, "mStartedCounter", 0);
        ReflectionHelpers.setField(process, "mResumedCounter", 0);
        ReflectionHelpers.setField(process, "mPauseSent", true);
        ReflectionHelpers.setField(process, "mStopSent", true);
        ((LifecycleRegistry) process.getLifecycle()).setCurrentState(Lifecycle.State.CREATED);
        EnigmaRiverContext.reset();
    }

    /**
     * Robolectric's device starts in 1970 with a network that has no internet: set its clock to
     * the real time and give it Wi-Fi.
     */
    public static void startDevice(Context context) {
        // The device's wall clock is set to the host's, which the local server also uses for
        // tokens, the guide and catch-up windows, so both sides agree on "now".
        SystemClock.setCurrentTimeMillis(java.time.Instant.now().toEpochMilli());
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        // The capabilities are attached to whatever network is currently active, so a query for
        // the active network's capabilities reports internet over Wi-Fi.
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), capabilities);
        // Nor a touch screen, so toolbars do not keep the focus out as on a touch device.
        shadowOf(context.getPackageManager()).setSystemFeature(PackageManager.FEATURE_TOUCHSCREEN, false);
    }

    /**
     * Plays one script word: wait:N runs the app for N seconds, text:S appends S to the focused
     * field, and any other word is a key name sent as a down and up pair, after which the app runs
     * for a short settling time.
     */
    public static void play(Activity activity, String command) {
        if (command.startsWith("wait:")) {
            // Fractions are allowed, so wait:1.5 runs 1500 ms; the cast truncates, and a value
            // that is not a number makes parseDouble throw, which ends the test.
            run(Duration.ofMillis((long) (Double.parseDouble(command.substring(5)) * 1000)));
        } else if (command.startsWith("text:")) {
            View focused = activity.getWindow().getDecorView().findFocus();
            // Text reaches the focused view only when it is an EditText; otherwise it is dropped,
            // yet the 300 ms still runs.
            if (focused instanceof EditText) {
                ((EditText) focused).getText().append(command.substring(5));
            }
            run(Duration.ofMillis(300));
        } else {
            String key = command.toUpperCase();
            // Upper-casing lets scripts use lower case, and short names are widened, so up becomes
            // DPAD_UP and play_pause becomes MEDIA_PLAY_PAUSE; other names are used as they are,
            // so back maps to KEYCODE_BACK.
            key = key.matches("UP|DOWN|LEFT|RIGHT|CENTER") ? "DPAD_" + key : key.matches("PLAY_PAUSE|PLAY|PAUSE|STOP") ? "MEDIA_" + key : key;
            // keyCodeFromString gives KEYCODE_UNKNOWN for a name it does not know, so a misspelt
            // key is sent as an unknown key instead of failing.
            int code = KeyEvent.keyCodeFromString("KEYCODE_" + key);
            long now = SystemClock.uptimeMillis();
            // Both events share one time stamp and have a repeat count of 0; only whether the down
            // event was handled decides the fallback below.
            boolean handled = activity.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_DOWN, code, 0));
            activity.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_UP, code, 0));
            // What the window does with an arrow key no view took: move the focus that way.
            int direction = code == KeyEvent.KEYCODE_DPAD_UP ? View.FOCUS_UP : code == KeyEvent.KEYCODE_DPAD_DOWN ? View.FOCUS_DOWN
                    : code == KeyEvent.KEYCODE_DPAD_LEFT ? View.FOCUS_LEFT : code == KeyEvent.KEYCODE_DPAD_RIGHT ? View.FOCUS_RIGHT : 0;
            // Focus is read after the key has been dispatched, since the app may have moved it
            // while handling the event.
            View focused = activity.getWindow().getDecorView().findFocus();
            if (!handled && direction != 0 && focused == null) {
                // With nothing focused there is no view to search from, so an unhandled arrow
                // gives focus to the window's default view instead.
                activity.getWindow().getDecorView().restoreDefaultFocus();
            } else if (!handled && direction != 0) {
                // focusSearch asks up through the parents for the nearest focusable view in that
                // direction; at an edge it gives null and the focus stays where it is.
                View next = focused.focusSearch(direction);
                if (next != null) {
                    // Passing the direction lets a group choose the child on the side that focus
                    // enters from.
                    next.requestFocus(direction);
                }
            }
            // 700 ms lets focus animations finish and any request started by the key answer before
            // the next screenshot.
            run(Duration.ofMillis(700));
        }
    }

    /** Lets the app run until the condition holds, for at most the given time. */
    public static void runUntil(java.util.function.BooleanSupplier condition, Duration most) {
        // The condition is checked before each 100 ms step, so one that already holds runs
        // nothing, and a timeout returns silently. For example, 250 ms allows up to three steps,
        // or 300 ms in all, because left only has to stay above 0.
        for (long left = most.toMillis(); left > 0 && !condition.getAsBoolean(); left -= 100) {
            run(Duration.ofMillis(100));
        }
    }

    /** Lets the app's clock and the network run for the given time. */
    public static void run(Duration time) {
        // The app's clock keeps pace with the real one, which its background threads (the network,
        // timers on executors) go by: a frame that took long is caught up in the next step.
        long start = System.nanoTime();
        for (long done = 0; done < time.toMillis(); ) {
            long real = (System.nanoTime() - start) / 1_000_000;
            // Each step is at least 50 ms of app time, more when real time has run ahead, and
            // never past the total. For a 1000 ms run, the first step is 50 ms; if real time then
            // reads 230 ms, the next step is 180 ms, bringing app time back to 230.
            long step = Math.min(time.toMillis() - done, Math.max(50, real - done));
            // idleFor moves the main looper's clock forward and runs every message and delayed
            // task falling due within that span.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step));
            done += step;
            // Only RESUMED activities get frames, so the view animations of paused or stopped ones
            // do not advance.
            for (Activity activity : ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED)) {
                drawFrame(activity.getWindow().getDecorView());
            }
            // When app time is ahead of real time (quick 50 ms steps), sleeping the difference
            // lets background threads, which go by real time, keep up.
            long ahead = done - (System.nanoTime() - start) / 1_000_000;
            if (ahead > 0) {
                try {
                    Thread.sleep(ahead);
                } catch (InterruptedException e) {
                    // The interrupt flag is restored and the loop carries on; it still ends once
                    // done reaches the total.
                    Thread.currentThread().interrupt();
                }
            }
        }
        // A final idle runs anything posted for the current time by the last step or frame,
        // without moving the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * What a TV's window does every frame: draws its views at the frame's time, which moves their
     * animations on and ends them (the window's own drawing does not run under Robolectric).
     */
    private static Bitmap drawFrame(View root) {
        // A window not laid out yet has no size, and createBitmap rejects a zero width or height,
        // so no frame is drawn and null is returned.
        if (root.getWidth() == 0 || root.getHeight() == 0) {
            return null;
        }
        try {
            // Animations applied during draw take their time from the attach info's drawing time,
            // so setting it to the looper's uptime makes each frame advance them to the app clock.
            Field attachInfo = View.class.getDeclaredField("mAttachInfo");
            attachInfo.setAccessible(true);
            Field drawingTime = attachInfo.getType().getDeclaredField("mDrawingTime");
            drawingTime.setAccessible(true);
            drawingTime.setLong(attachInfo.get(root), SystemClock.uptimeMillis());
        } catch (ReflectiveOperationException e) {
            // Reflection failures become unchecked so that run and shoot need not declare them.
            throw new IllegalStateException(e);
        }
        // The bitmap is the window's pixel size: on this xhdpi 960x540 dp screen that is
        // 1920x1080.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        // With native graphics, drawing into this offscreen canvas runs the views' real draw code,
        // and that is what moves their animations on.
        root.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Draws one more frame and saves it as a lossless PNG (PNG ignores the quality of 100), then
     * prints a line such as "[down] 03-down.png focus=... texts=[...]".
     */
    private static void shoot(Activity activity, File file, String command) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = drawFrame(root);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("[" + command + "] " + file.getName() + " focus=" + name(root.findFocus()) + " texts=" + texts(activity));
    }

    /** The first added fragment of this type (or implementing it) anywhere under the activity, or null. */
    public static <T> T find(Activity activity, Class<T> type) {
        // The cast requires a FragmentActivity; any other activity throws ClassCastException.
        return find(((FragmentActivity) activity).getSupportFragmentManager(), type);
    }

    /**
     * The search is depth-first in getFragments order, so a fragment's children are searched
     * before its later siblings; fragments that are not added are skipped together with their
     * children.
     */
    private static <T> T find(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (!fragment.isAdded()) {
                continue;
            }
            // A match stops the descent, so a matching fragment wins over matching fragments
            // nested inside it.
            T found = type.isInstance(fragment) ? type.cast(fragment) : find(fragment.getChildFragmentManager(), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The texts of the views on screen, outermost first. */
    public static List<String> texts(Activity activity) {
        // Texts come in pre-order: a parent's own text before its children's, with children in
        // index order.
        List<String> texts = new ArrayList<>();
        collectTexts(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static String name(View view) {
        if (view == null) {
            return "none";
        }
        try {
            // A view without an id, or with an id that is not in the resources, makes this throw
            // Resources.NotFoundException, a RuntimeException, so the class name is printed
            // instead.
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return view.getClass().getSimpleName();
        }
    }

    private static void collectTexts(View view, List<String> texts) {
        // isShown is false when this view or any ancestor is not VISIBLE, so hidden branches are
        // skipped whole; views scrolled out of sight still count.
        if (!view.isShown()) {
            return;
        }
        // Empty texts are left out, and hints are not part of getText, so an empty field that
        // shows a hint adds nothing.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
