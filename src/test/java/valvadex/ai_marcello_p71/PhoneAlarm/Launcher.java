/*
 * Runs an interactive session against a Robolectric-built Screen1. main hands the class to JUnit
 * so that RobolectricTestRunner provides the Android environment. The single test sets up a fake
 * orientation sensor and media player, builds the screen, and reads commands from standard input
 * until quit, end of input or the screen finishing. Each handled command is followed by idling the
 * main looper, so posted event work runs, and then by print. print reports the visible components,
 * sensor, clock, siren, vibration, any showing alert and the latest toast. The players list and
 * the screen field are the state that run fills and print reads.
 */
package valvadex.ai_marcello_p71.PhoneAlarm;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.Vibrator;
import android.view.View;
import android.widget.Toast;

import com.google.devtools.simple.runtime.components.android.AndroidViewComponent;
import com.google.devtools.simple.runtime.components.android.Image;
import com.google.devtools.simple.runtime.components.android.TextComponent;
import com.google.youngandroid.runtime;

import gnu.mapping.SimpleSymbol;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

/**
 * The README's start command: opens Screen1 in Robolectric as the phone's launcher would, prints the
 * screen, then takes a person's actions from standard input, one a line: tap, roll DEGREES,
 * wait MILLISECONDS, set GLOBAL VALUE, append SYMBOL..., end (the alert's button), quit.
 * With -Drepl=true the screen is built in live (REPL) mode.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
    /**
     * Printed in this order. Each name must be a public field of Screen1 holding an Image or a
     * TextComponent, because print reads the fields by reflection and casts to one of the two. An
     * unknown name throws NoSuchFieldException.
     */
    private static final String[] COMPONENTS = {"Image1", "Image2", "Label1", "Label2", "Label3", "Button1", "Label4"};
    /**
     * Every MediaPlayer that Robolectric creates, in creation order; print takes the last one as
     * the siren.
     */
    private final List<MediaPlayer> players = new ArrayList<>();
    private Screen1 screen;

    public static void main(String[] args) {
        // The Robolectric environment only exists under its runner, so the test class is run
        // through JUnitCore instead of being called directly. Any exception in run, such as a
        // number that fails to parse, becomes a failure here, and the process exits with status 1.
        Result result = new JUnitCore().run(Launcher.class);
        result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Throwable {
        Context phone = RuntimeEnvironment.getApplication();
        SensorManager sensorManager = (SensorManager) phone.getSystemService(Context.SENSOR_SERVICE);
        // Without a registered orientation sensor, getDefaultSensor(TYPE_ORIENTATION) in
        // OrientationSensor would find none to register the listener with.
        Sensor orientation = ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION);
        shadowOf(sensorManager).addSensor(orientation);
        // Every source is reported as 1500 ms long with no preparation delay, so the shadow player
        // can be prepared and started for any file.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1500, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        boolean repl = Boolean.getBoolean("repl");
        // The runtime flag is set before setup() so that the screen is already built in the chosen
        // mode.
        runtime.$Stthis$Mnis$Mnthe$Mnrepl$St = repl;
        screen = Robolectric.buildActivity(Screen1.class).setup().get();
        if (repl) {
            // Screen1Test binds repl the same way before it expects errors as a toast and printed
            // output rather than an alert.
            screen.addToFormEnvironment(SimpleSymbol.valueOf("repl"), Boolean.TRUE);
        }
        print();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        // The loop also stops once the alert's button has finished the screen.
        for (String line; !screen.isFinishing() && (line = in.readLine()) != null; ) {
            // An empty line splits to a single empty word, which falls to the usage message. A
            // command missing its argument throws ArrayIndexOutOfBoundsException, and this ends
            // the session as a failure.
            String[] words = line.trim().split("\\s+");
            switch (words[0]) {
                case "tap":
                    screen.Button1.getView().performClick();
                    break;
                case "roll":
                    // Only roll is set; yaw and pitch are always 0. Listeners receive the event
                    // only while OrientationSensor1 is enabled and therefore registered.
                    shadowOf(sensorManager).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                            .setSensor(orientation).setValues(new float[] {0, 0, Float.parseFloat(words[1])}).build());
                    break;
                case "wait":
                    // Advances the clock and runs the tasks that fall due. With Clock1's 100 ms
                    // interval, wait 200 gives two Timer events while the clock is on.
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Long.parseLong(words[1])));
                    break;
                case "set":
                    // The value is stored as the raw string, never a number. Screen1Test shows
                    // that a non-numeric Z makes the next OrientationChanged fail and raise an
                    // alert.
                    screen.addToGlobalVarEnvironment(SimpleSymbol.valueOf(words[1]), words[2]);
                    break;
                case "append":
                    // Every word after the command becomes a symbol, so append foo bar prints
                    // foobar.
                    Object[] symbols = Arrays.stream(words).skip(1).map(SimpleSymbol::valueOf).toArray();
                    System.out.println(Screen1.lambda1symbolAppend$V(symbols));
                    break;
                case "end":
                    // The positive button is clicked only if the latest alert is still showing. In
                    // Screen1Test this finishes the screen, which ends the loop at its next check.
                    AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
                    if (alert != null && alert.isShowing()) {
                        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
                    }
                    break;
                case "quit":
                    return;
                default:
                    System.out.println("? tap | roll DEGREES | wait MS | set GLOBAL VALUE | append SYMBOL... | end | quit");
                    // Skips the idle and the reprint, since nothing changed.
                    continue;
            }
            // Runs work that the command posted to the main looper, so print sees its effects.
            shadowOf(Looper.getMainLooper()).idle();
            print();
        }
    }

    private void print() throws ReflectiveOperationException {
        // After the screen finishes, its components are no longer reported.
        if (screen.isFinishing()) {
            System.out.println("Screen1 closed");
            return;
        }
        System.out.println("== " + screen.getTitle() + " [" + screen.ScreenOrientation() + ", icon "
                + screen.Icon() + "]");
        for (String name : COMPONENTS) {
            AndroidViewComponent<?> component = (AndroidViewComponent<?>) Screen1.class.getField(name).get(screen);
            if (component.getView().getVisibility() == View.VISIBLE) {
                // An Image is shown by its picture path and every other component by its quoted
                // text; a component of a third kind would throw ClassCastException here.
                System.out.println("   " + name + ": " + (component instanceof Image
                        ? "picture " + ((Image) component).Picture() : "\"" + ((TextComponent<?>) component).Text() + "\""));
            }
        }
        Vibrator vibrator = (Vibrator) screen.getSystemService(Context.VIBRATOR_SERVICE);
        // Only the newest player counts, and before the first siren there is none, so the report
        // says silent.
        boolean playing = !players.isEmpty() && players.get(players.size() - 1).isPlaying();
        System.out.println("   (sensor " + (screen.OrientationSensor1.Enabled() ? "on" : "off") + ", clock "
                + (screen.Clock1.TimerEnabled() ? "on" : "off") + ", " + screen.Sound1.Source()
                + (playing ? " playing" : " silent") + ", last vibration "
                + shadowOf(vibrator).getMilliseconds() + " ms)");
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        if (alert != null && alert.isShowing()) {
            System.out.println("   alert \"" + shadowOf(alert).getTitle() + "\": " + shadowOf(alert).getMessage()
                    + " [" + alert.getButton(DialogInterface.BUTTON_POSITIVE).getText() + "]");
        }
        Toast toast = ShadowToast.getLatestToast();
        if (toast != null) {
            System.out.println("   toast: " + ShadowToast.getTextOfLatestToast());
            // Reset so that each toast is printed only once.
            ShadowToast.reset();
        }
    }
}
