/*
 * Checks Screen1's behaviour through Robolectric. Before each test, phone registers an orientation
 * sensor and fake media, and each test then builds the screen with open. The helpers act the way a
 * person would and then idle the main looper, so the screen's handlers have run before the
 * assertions. Assertions read component properties and views, the global variable Z, and the
 * shadows of the sensor manager, vibrator, media players, alerts and toasts. packagedApp clears
 * the runtime's static REPL flag after every test so it cannot leak into the next one.
 */
package valvadex.ai_marcello_p71.PhoneAlarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.Vibrator;
import android.view.View;
import android.widget.ImageView;

import com.google.devtools.simple.runtime.components.android.AndroidViewComponent;
import com.google.youngandroid.runtime;

import gnu.kawa.io.OutPort;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.Symbol;
import gnu.mapping.WrongArguments;
import gnu.mapping.WrongType;
import gnu.math.IntNum;

import java.io.StringWriter;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.shadows.ShadowToast;

/** Drives Screen1 as Robolectric opens it: taps, orientation readings, clock ticks. */
@RunWith(RobolectricTestRunner.class)
public class Screen1Test {
    /**
     * The global variable in which the screen keeps the reference roll; z() reads it.
     */
    private static final Symbol Z = SimpleSymbol.valueOf("Z");
    /**
     * Filled by the create listener in phone; siren() takes the last one.
     */
    private final List<MediaPlayer> players = new ArrayList<>();
    private Sensor orientation;
    private Screen1 screen;

    @Before
    public void phone() {
        orientation = ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION);
        sensors().addSensor(orientation);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new MediaInfo(1500, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
    }

    @After
    public void packagedApp() {
        runtime.$Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.FALSE;
    }

    private Screen1 open() {
        // setup() takes the activity through create, start and resume, so Form.onCreate has run
        // $define and the Initialize event before this returns.
        screen = Robolectric.buildActivity(Screen1.class).setup().get();
        return screen;
    }

    private ShadowSensorManager sensors() {
        return shadowOf((SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE));
    }

    private long vibration() {
        Vibrator vibrator = (Vibrator) RuntimeEnvironment.getApplication().getSystemService(Context.VIBRATOR_SERVICE);
        return shadowOf(vibrator).getMilliseconds();
    }

    private void tap() {
        screen.Button1.getView().performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Yaw and pitch stay 0; only the roll, the third value, varies.
     */
    private void roll(float roll) {
        sensors().sendSensorEventToListeners(
                SensorEventBuilder.newBuilder().setSensor(orientation).setValues(new float[] {0, 0, roll}).build());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void tick() {
        // 100 ms equals Clock1's TimerInterval, so each call gives exactly one Timer event while
        // the clock is enabled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static boolean shows(AndroidViewComponent<?> component) {
        return component.getView().getVisibility() == View.VISIBLE;
    }

    private String label4() {
        return screen.Label4.getView().getText().toString();
    }

    private double z() {
        // Read as any Number. A string stored in Z, as some tests do, would make this throw
        // ClassCastException, so z() is only called while Z is numeric.
        return ((Number) screen.global$Mnvar$Mnenvironment.get(Z)).doubleValue();
    }

    private State siren() {
        // Throws IndexOutOfBoundsException before any player exists, so it is only called after
        // the siren was triggered.
        return shadowOf(players.get(players.size() - 1)).getState();
    }

    /** Arms at Z 0, reads roll 3 (no trigger), disarms, then arms again: Z holds 3. */
    private void armAtThree() {
        tap();
        roll(3);
        tap();
        tap();
    }

    private void assertStartScreen() {
        assertEquals("Phone Alarm 1.1 - By Jane Doe", screen.getTitle().toString());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, screen.getRequestedOrientation());
        assertEquals("SirenaIcon.png", screen.Icon());
        assertTrue(shows(screen.Image1));
        // A non-null drawable shows that the picture asset really loaded, not only that the path
        // was recorded.
        assertNotNull(((ImageView) screen.Image1.getView()).getDrawable());
        assertEquals("Lampeggiante2.jpg", screen.Image2.Picture());
        assertFalse(shows(screen.Image2));
        assertEquals("ALARM ON!!!", screen.Label1.Text());
        assertFalse(shows(screen.Label1));
        assertEquals(" ", screen.Label2.Text());
        assertEquals(" ", screen.Label3.Text());
        assertEquals("Enable Alarm", screen.Button1.Text());
        assertFalse(shows(screen.Label4));
        // The sensor starts disabled, so no listener is registered.
        assertTrue(sensors().getListeners().isEmpty());
        assertFalse(screen.Clock1.TimerEnabled());
        assertEquals(100, screen.Clock1.TimerInterval());
        assertEquals("Sirena.mp3", screen.Sound1.Source());
        // No player exists until the siren is triggered.
        assertTrue(players.isEmpty());
    }

    @Test
    public void startShowsTheDisarmedScreen() {
        open();
        assertStartScreen();
        // A second of idling changes nothing, which shows that nothing blinks while disarmed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(shows(screen.Image1));
    }

    @Test
    public void armingKeepsTheRollAsReference() {
        open();
        tap();
        assertEquals("Disable Alarm", screen.Button1.Text());
        assertTrue(shows(screen.Label1));
        // The first arming has no reading yet, so Z starts at 0.
        assertEquals(0, z(), 0);
        assertEquals(1, sensors().getListeners().size());
        assertEquals(0, vibration());
        roll(12.6f);
        tap();
        tap();
        // 12.6f widened to double is not exactly 12.6, hence the 1e-5 tolerance. Label4 shows the
        // reading rounded to 13.
        assertEquals(12.6, z(), 1e-5);
        assertEquals("13", label4());
        // Disarming and arming again leaves one listener, not two.
        assertEquals(1, sensors().getListeners().size());
    }

    @Test
    public void movementTriggersOnlyBeyondTen() {
        open();
        armAtThree();
        assertEquals(3, z(), 0);
        // 13 - 3 = 10 is not beyond ten, so nothing triggers. The reading still reaches Label4,
        // which stays hidden.
        roll(13);
        assertEquals("13", label4());
        assertFalse(shows(screen.Label4));
        assertFalse(screen.Clock1.TimerEnabled());
        assertTrue(players.isEmpty());
        assertTrue(shows(screen.Image1));
        assertEquals(1, sensors().getListeners().size());
        // -9 - 3 = -12 is more than ten away from Z, so the alarm triggers even though the roll is
        // below the reference.
        roll(-9);
        assertEquals("-9", label4());
        // The trigger starts the clock, vibrates for 2000 ms and starts the siren. It also
        // unregisters the sensor, so further rolls cannot retrigger, and swaps Image1 for Image2.
        assertTrue(screen.Clock1.TimerEnabled());
        assertEquals(2000, vibration());
        assertEquals(State.STARTED, siren());
        assertTrue(sensors().getListeners().isEmpty());
        assertFalse(shows(screen.Image1));
        assertTrue(shows(screen.Image2));
    }

    @Test
    public void clockBlinksTheLamp() {
        open();
        armAtThree();
        roll(-9);
        // Each tick swaps the two images: the trigger left Image2 showing, the first tick brings
        // back Image1, and the second shows Image2 again.
        tick();
        assertTrue(shows(screen.Image1));
        assertFalse(shows(screen.Image2));
        tick();
        assertFalse(shows(screen.Image1));
        assertTrue(shows(screen.Image2));
    }

    @Test
    public void disarmingResetsWhatTheTriggerChanged() {
        open();
        armAtThree();
        roll(-9);
        tick();
        // Two ticks leave Image2 showing, so the disarming tap has to hide it and show Image1
        // itself.
        tick();
        tap();
        assertFalse(screen.Clock1.TimerEnabled());
        assertFalse(shows(screen.Image2));
        assertTrue(shows(screen.Image1));
        assertEquals("Enable Alarm", screen.Button1.Text());
        assertFalse(shows(screen.Label1));
        assertFalse(shows(screen.Label4));
        assertTrue(sensors().getListeners().isEmpty());
        // The siren ends up stopped.
        assertEquals(State.STOPPED, siren());
        // With the clock off, a further tick no longer swaps the images.
        tick();
        assertTrue(shows(screen.Image1));
        tap();
        assertEquals("Disable Alarm", screen.Button1.Text());
        assertEquals(1, sensors().getListeners().size());
    }

    @Test
    public void failingHandlerShowsAnAlertThatEndsTheApp() {
        open();
        tap();
        // A string in Z makes the subtraction in the OrientationChanged handler fail. The alert
        // names the procedure by the minus sign U+2212 in both its title and its message.
        screen.addToGlobalVarEnvironment(Z, "abc");
        roll(5);
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Bad value for \u2212", shadowOf(alert).getTitle().toString());
        assertEquals("\u2212 can't take abc as number", shadowOf(alert).getMessage().toString());
        // A handler that throws makes dispatchEvent return false.
        assertFalse(screen.dispatchEvent(screen.OrientationSensor1, "OrientationSensor1", "OrientationChanged",
                new Object[] {0f, 0f, 5f}));
        // Clicking the alert's only button finishes the activity.
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void otherErrorsAreTitledRuntimeError() {
        open();
        // Binding the Click handler's name to a string makes the tap fail with an error that is
        // not a bad-argument error, and that alert gets the generic title.
        screen.addToFormEnvironment(SimpleSymbol.valueOf("Button1$Click"), "not a procedure");
        tap();
        assertEquals("Runtime Error", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }

    @Test
    public void eventOfAnUnboundComponentIsUnregistered() {
        open();
        // With Button1 unbound, the first tap's event finds no component. The later tap after
        // rebinding still leaves the text unchanged, so the event stays unregistered.
        screen.form$Mnenvironment.remove(SimpleSymbol.valueOf("Button1"));
        tap();
        screen.addToFormEnvironment(SimpleSymbol.valueOf("Button1"), screen.Button1);
        tap();
        assertEquals("Enable Alarm", screen.Button1.Text());
    }

    @Test
    public void replBuildsInPlaceAndReportsErrorsAsToastAndOutput() {
        // Set before open so that the screen is built in REPL mode; packagedApp clears it
        // afterwards.
        runtime.$Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.TRUE;
        open();
        assertStartScreen();
        tap();
        assertEquals("Disable Alarm", screen.Button1.Text());
        assertEquals(1, sensors().getListeners().size());

        StringWriter output = new StringWriter();
        // The default output port is swapped for a StringWriter around the roll only, so the
        // failure's printed report can be compared as a string.
        OutPort console = OutPort.outDefault();
        OutPort.setOutDefault(new OutPort(output));
        screen.addToFormEnvironment(SimpleSymbol.valueOf("repl"), Boolean.TRUE);
        screen.addToGlobalVarEnvironment(Z, "abc");
        roll(5);
        OutPort.setOutDefault(console);
        assertEquals("\u2212 can't take abc as number", ShadowToast.getTextOfLatestToast());
        assertEquals("[Problem#0:FAILURE=\u2212 can't take abc as number]", output.toString());
        // In REPL mode the failure gives no alert at all.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void symbolAppendJoinsSymbols() throws Throwable {
        // Called without open(), since joining symbols needs no screen. Any argument that is not a
        // symbol throws WrongType.
        assertEquals(SimpleSymbol.valueOf("foobar"),
                Screen1.lambda1symbolAppend$V(new Object[] {SimpleSymbol.valueOf("foo"), SimpleSymbol.valueOf("bar")}));
        assertThrows(WrongType.class, () -> Screen1.lambda1symbolAppend$V(new Object[] {"foo"}));
    }

    @Test
    public void procedureCalledWithTheWrongNumberOfArgumentsFails() throws Throwable {
        open();
        // Button1$Click takes no arguments, so one extra argument throws WrongArguments.
        assertThrows(WrongArguments.class, () -> screen.Button1$Click.apply1("extra"));
        assertEquals(screen.Button1, screen.lookup$Mnin$Mnform$Mnenvironment.apply1(SimpleSymbol.valueOf("Button1")));
        // With two arguments the lookup returns the second when the symbol is unbound.
        assertEquals(IntNum.make(7), screen.lookup$Mnin$Mnform$Mnenvironment.apply2(SimpleSymbol.valueOf("none"),
                IntNum.make(7)));
    }
}
