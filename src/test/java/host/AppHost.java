package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import backend.BackendServer;
import com.soldetor.sportstribaltv.main.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/**
 * Starts the local server and the app from its manifest on a 1920x1080 TV screen, then plays the
 * script in -Dscript (keys by name, text:..., wait:seconds), writing a PNG of the screen after each
 * step into -Dshots and printing the focused view and the texts on screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AppHost {

    @Test
    public void run() throws Exception {
        BackendServer server = BackendServer.start(0, Path.of(System.getProperty("stubs.data", "stubs/data")));
        System.setProperty("app.baseUrl", "http://127.0.0.1:" + server.port() + "/");
        connectWifi(RuntimeEnvironment.getApplication());
        File shots = new File(System.getProperty("shots", "target/shots"));
        shots.mkdirs();
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        String script = System.getProperty("script", "wait:3");
        int step = 0;
        shoot(activity, new File(shots, String.format("%02d-start.png", step)), "start");
        for (String command : script.trim().split("\\s+")) {
            play(activity, command);
            step++;
            shoot(activity, new File(shots, String.format("%02d-%s.png", step, command.replaceAll("\\W", "_"))), command);
        }
        server.stop();
    }

    /** Robolectric's device starts with a network that has no internet: give it Wi-Fi. */
    public static void connectWifi(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), capabilities);
    }

    private static void play(Activity activity, String command) {
        if (command.startsWith("wait:")) {
            run(Duration.ofMillis((long) (Double.parseDouble(command.substring(5)) * 1000)));
        } else if (command.startsWith("text:")) {
            View focused = activity.getWindow().getDecorView().findFocus();
            if (focused instanceof EditText) {
                ((EditText) focused).getText().append(command.substring(5));
            }
            run(Duration.ofMillis(300));
        } else {
            int code = KeyEvent.keyCodeFromString("KEYCODE_" + command.toUpperCase());
            long now = SystemClock.uptimeMillis();
            activity.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_DOWN, code, 0));
            activity.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_UP, code, 0));
            run(Duration.ofMillis(700));
        }
    }

    /** Lets the app's clock and the network run for the given time. */
    private static void run(Duration time) {
        for (long left = time.toMillis(); left > 0; left -= 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void shoot(Activity activity, File file, String command) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        View focused = root.findFocus();
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        System.out.println("[" + command + "] " + file.getName() + " focus=" + name(focused) + " texts=" + texts);
    }

    private static String name(View view) {
        if (view == null) {
            return "none";
        }
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return view.getClass().getSimpleName();
        }
    }

    private static void collectTexts(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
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
