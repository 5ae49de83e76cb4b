/*
 * Runs one Android screen as a tilt alarm: the button stores the current roll in the global Z,
 * each orientation change compares the new roll with Z, and a gap over 10 vibrates, plays Sound1
 * and starts a clock that swaps two images. run(CallContext) applies components, properties and
 * handlers at once when the runtime reports REPL mode; otherwise it queues them on cons lists.
 * $define drains those lists in a fixed order. Events come back through dispatchEvent, which finds
 * each handler by name in form$Mnenvironment. The armed state is carried by Button1's text and by
 * Z.
 */
package valvadex.ai_marcello_p71.PhoneAlarm;

import android.widget.Toast;

import com.google.devtools.simple.runtime.components.Component;
import com.google.devtools.simple.runtime.components.HandlesEventDispatching;
import com.google.devtools.simple.runtime.components.android.Button;
import com.google.devtools.simple.runtime.components.android.Clock;
import com.google.devtools.simple.runtime.components.android.Form;
import com.google.devtools.simple.runtime.components.android.Image;
import com.google.devtools.simple.runtime.components.android.Label;
import com.google.devtools.simple.runtime.components.android.OrientationSensor;
import com.google.devtools.simple.runtime.components.android.Sound;
import com.google.devtools.simple.runtime.components.android.util.RuntimeErrorAlert;
import com.google.devtools.simple.runtime.errors.YailRuntimeError;
import com.google.devtools.simple.runtime.events.EventDispatcher;
import com.google.youngandroid.runtime;

import gnu.expr.Language;
import gnu.expr.ModuleBody;
import gnu.expr.ModuleInfo;
import gnu.expr.ModuleMethod;
import gnu.kawa.functions.AddOp;
import gnu.kawa.functions.Format;
import gnu.kawa.functions.GetNamedPart;
import gnu.kawa.reflect.Invoke;
import gnu.kawa.reflect.SlotGet;
import gnu.kawa.reflect.SlotSet;
import gnu.lists.Consumer;
import gnu.lists.FString;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.lists.PairWithPosition;
import gnu.lists.VoidConsumer;
import gnu.mapping.CallContext;
import gnu.mapping.Environment;
import gnu.mapping.Location;
import gnu.mapping.Procedure;
import gnu.mapping.Promise;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.Symbol;
import gnu.mapping.UnboundLocationException;
import gnu.mapping.Values;
import gnu.mapping.WrongType;
import gnu.math.DFloNum;
import gnu.math.IntNum;

import java.util.Arrays;

import kawa.lib.lists;
import kawa.lib.misc;
import kawa.lib.numbers;
import kawa.lib.ports;
import kawa.lib.kawa.mstrings;
import kawa.standard.Scheme;
import kawa.standard.require;

/**
 * Form subclass that holds the screen's components as public fields. The runtime looks these
 * fields up by name: $define writes them through SlotSet, and the handlers refer to the components
 * by symbols of the same names.
 */
public class Screen1 extends Form implements Runnable {
    /**
     * Set to this instance by $define once run has finished, and set back to null while run is
     * executing.
     */
    public static Screen1 Screen1;
    /**
     * Argument-free procedures used as deferred initialisers. run queues some of them as property
     * or global-variable thunks, and $define calls them later. The constructor fills them, so they
     * stay null until an instance exists.
     */
    static ModuleMethod lambda$Fn1 = null;
    static ModuleMethod lambda$Fn10 = null;
    static ModuleMethod lambda$Fn11 = null;
    static ModuleMethod lambda$Fn12 = null;
    static ModuleMethod lambda$Fn13 = null;
    static ModuleMethod lambda$Fn14 = null;
    static ModuleMethod lambda$Fn15 = null;
    static ModuleMethod lambda$Fn16 = null;
    static ModuleMethod lambda$Fn17 = null;
    static ModuleMethod lambda$Fn18 = null;
    static ModuleMethod lambda$Fn19 = null;
    static ModuleMethod lambda$Fn2 = null;
    static ModuleMethod lambda$Fn20 = null;
    static ModuleMethod lambda$Fn21 = null;
    static ModuleMethod lambda$Fn22 = null;
    static ModuleMethod lambda$Fn23 = null;
    static ModuleMethod lambda$Fn3 = null;
    static ModuleMethod lambda$Fn4 = null;
    static ModuleMethod lambda$Fn5 = null;
    static ModuleMethod lambda$Fn6 = null;
    static ModuleMethod lambda$Fn7 = null;
    static ModuleMethod lambda$Fn8 = null;
    static ModuleMethod lambda$Fn9 = null;
    /**
     * Shared literals read by run, the handlers and the property thunks: property and component
     * names as symbols, component class names as strings, numeric property values, and
     * argument-type lists for primitive calls. All of them are filled in by the static block
     * below.
     */
    static final SimpleSymbol Lit109;
    static final SimpleSymbol Lit108;
    static final SimpleSymbol Lit107;
    static final SimpleSymbol Lit106;
    static final SimpleSymbol Lit105;
    static final SimpleSymbol Lit104;
    static final SimpleSymbol Lit103;
    static final SimpleSymbol Lit102;
    static final SimpleSymbol Lit101;
    static final SimpleSymbol Lit100;
    static final SimpleSymbol Lit99;
    static final SimpleSymbol Lit98;
    static final SimpleSymbol Lit97;
    static final SimpleSymbol Lit96;
    static final SimpleSymbol Lit95;
    static final SimpleSymbol Lit94;
    static final SimpleSymbol Lit93;
    static final SimpleSymbol Lit92;
    static final SimpleSymbol Lit91;
    static final SimpleSymbol Lit90;
    static final SimpleSymbol Lit89;
    static final PairWithPosition Lit88;
    static final FString Lit87;
    static final IntNum Lit86;
    static final SimpleSymbol Lit85;
    static final FString Lit84;
    static final FString Lit83;
    static final SimpleSymbol Lit82;
    static final FString Lit81;
    static final SimpleSymbol Lit80;
    static final SimpleSymbol Lit79;
    static final SimpleSymbol Lit78;
    static final SimpleSymbol Lit24;
    static final PairWithPosition Lit77;
    static final IntNum Lit76;
    static final PairWithPosition Lit75;
    static final IntNum Lit74;
    static final PairWithPosition Lit73;
    static final PairWithPosition Lit72;
    static final PairWithPosition Lit71;
    static final FString Lit70;
    static final FString Lit69;
    static final FString Lit68;
    static final FString Lit67;
    static final SimpleSymbol Lit66;
    static final SimpleSymbol Lit65;
    static final SimpleSymbol Lit64;
    static final SimpleSymbol Lit63;
    static final PairWithPosition Lit62;
    static final SimpleSymbol Lit61;
    static final PairWithPosition Lit60;
    static final SimpleSymbol Lit59;
    static final SimpleSymbol Lit58;
    static final SimpleSymbol Lit57;
    static final SimpleSymbol Lit56;
    static final PairWithPosition Lit55;
    static final FString Lit54;
    static final IntNum Lit53;
    static final IntNum Lit52;
    static final DFloNum Lit51;
    static final SimpleSymbol Lit50;
    static final FString Lit49;
    static final FString Lit48;
    static final SimpleSymbol Lit47;
    static final FString Lit46;
    static final FString Lit45;
    static final DFloNum Lit44;
    static final SimpleSymbol Lit43;
    static final FString Lit42;
    static final FString Lit41;
    static final IntNum Lit40;
    static final SimpleSymbol Lit39;
    static final IntNum Lit38;
    static final SimpleSymbol Lit37;
    static final SimpleSymbol Lit36;
    static final DFloNum Lit35;
    static final SimpleSymbol Lit34;
    static final SimpleSymbol Lit33;
    static final SimpleSymbol Lit32;
    static final FString Lit31;
    static final FString Lit30;
    static final SimpleSymbol Lit29;
    static final FString Lit28;
    static final FString Lit27;
    static final SimpleSymbol Lit26;
    static final SimpleSymbol Lit25;
    static final IntNum Lit23;
    static final SimpleSymbol Lit22;
    static final FString Lit21;
    static final SimpleSymbol Lit20;
    static final SimpleSymbol Lit19;
    static final SimpleSymbol Lit18;
    static final SimpleSymbol Lit17;
    static final SimpleSymbol Lit16;
    static final SimpleSymbol Lit15;
    static final SimpleSymbol Lit14;
    static final SimpleSymbol Lit13;
    static final SimpleSymbol Lit12;
    static final SimpleSymbol Lit11;
    static final SimpleSymbol Lit10;
    static final IntNum Lit9;
    static final SimpleSymbol Lit8;
    static final SimpleSymbol Lit7;
    static final SimpleSymbol Lit6;
    static final SimpleSymbol Lit5;
    static final SimpleSymbol Lit4;
    static final SimpleSymbol Lit3;
    static final Class Lit2;
    static final SimpleSymbol Lit1;
    static final SimpleSymbol Lit0;
    /**
     * Global Scheme locations of the marker values that processException joins around an error
     * message. Calling get() on an unbound one throws UnboundLocationException.
     */
    static final Location loc$$Stopen$Mnbracket$St;
    static final Location loc$$Stblock$Mnid$Mnindicator$St;
    static final Location loc$$Streturn$Mntag$Mnender$St;
    static final Location loc$$Stfailure$St;
    static final Location loc$$Stresult$Mnindicator$St;
    static final Location loc$$Stclose$Mnbracket$St;
    /**
     * Set to FALSE by run, and not read anywhere else in this class.
     */
    public Boolean $Stdebug$Mnform$St;
    /**
     * Component fields. run sets each one to null before the component is queued, and $define
     * assigns the created object by field name, so a field's name must match its component symbol
     * exactly.
     */
    public Button Button1;
    public Clock Clock1;
    public Image Image1;
    public Image Image2;
    public Label Label1;
    public Label Label2;
    public Label Label3;
    public Label Label4;
    public OrientationSensor OrientationSensor1;
    public Sound Sound1;
    /**
     * Queue of four-element entries (container, type name, component name, init thunk).
     * addToComponents pushes each entry onto the front, so $define reverses the list to get
     * declaration order back.
     */
    public LList components$Mnto$Mncreate;
    /**
     * Queue of (component . event) pairs. $define registers these without reversing them, so the
     * newest pair is registered first.
     */
    public LList events$Mnto$Mnregister;
    /**
     * Queue of Promise thunks for form-level properties. $define reverses it and forces each one
     * before any component is created.
     */
    public LList form$Mndo$Mnafter$Mncreation;
    /**
     * Maps symbols to the form, its components and its event handlers. dispatchEvent and
     * lookupHandler depend on these bindings.
     */
    public Environment form$Mnenvironment;
    public Symbol form$Mnname$Mnsymbol;
    /**
     * Holds global variable values while $define runs, filled by addToGlobalVarEnvironment.
     */
    public Environment global$Mnvar$Mnenvironment;
    /**
     * Queue of (symbol thunk) lists. $define reverses it and binds each symbol to the value its
     * thunk returns.
     */
    public LList global$Mnvars$Mnto$Mncreate;
    /**
     * Procedure objects that expose this class's methods to Scheme code under the names stored in
     * Lit91 through Lit102. The constructor builds them.
     */
    public final ModuleMethod android$Mnlog$Mnform;
    public final ModuleMethod add$Mnto$Mnform$Mnenvironment;
    public final ModuleMethod lookup$Mnin$Mnform$Mnenvironment;
    public final ModuleMethod is$Mnbound$Mnin$Mnform$Mnenvironment;
    public final ModuleMethod add$Mnto$Mnglobal$Mnvar$Mnenvironment;
    public final ModuleMethod add$Mnto$Mnevents;
    public final ModuleMethod add$Mnto$Mncomponents;
    public final ModuleMethod add$Mnto$Mnglobal$Mnvars;
    public final ModuleMethod add$Mnto$Mnform$Mndo$Mnafter$Mncreation;
    public final ModuleMethod process$Mnexception;
    public final ModuleMethod dispatchEvent;
    public final ModuleMethod lookup$Mnhandler;
    public final ModuleMethod $define;
    /**
     * Event handler procedures, registered in the form environment under names such as
     * Button1$Click so that lookupHandler can find them.
     */
    public final ModuleMethod Screen1$Initialize;
    public final ModuleMethod Button1$Click;
    public final ModuleMethod OrientationSensor1$OrientationChanged;
    public final ModuleMethod Clock1$Timer;

    static {
        // Any Throwable raised in here is rethrown unchecked, because a static initializer cannot
        // declare checked exceptions.
        try {
            // readResolve returns the shared interned symbol, so these literals compare equal by
            // identity with symbols made elsewhere. The environment and dispatch code depend on
            // that identity.
            Lit109 = (SimpleSymbol) new SimpleSymbol("any").readResolve();
            Lit108 = (SimpleSymbol) new SimpleSymbol("*close-bracket*").readResolve();
            Lit107 = (SimpleSymbol) new SimpleSymbol("*result-indicator*").readResolve();
            Lit106 = (SimpleSymbol) new SimpleSymbol("*failure*").readResolve();
            Lit105 = (SimpleSymbol) new SimpleSymbol("*return-tag-ender*").readResolve();
            Lit104 = (SimpleSymbol) new SimpleSymbol("*block-id-indicator*").readResolve();
            Lit103 = (SimpleSymbol) new SimpleSymbol("*open-bracket*").readResolve();
            Lit102 = (SimpleSymbol) new SimpleSymbol("lookup-handler").readResolve();
            Lit101 = (SimpleSymbol) new SimpleSymbol("dispatchEvent").readResolve();
            Lit100 = (SimpleSymbol) new SimpleSymbol("process-exception").readResolve();
            Lit99 = (SimpleSymbol) new SimpleSymbol("add-to-form-do-after-creation").readResolve();
            Lit98 = (SimpleSymbol) new SimpleSymbol("add-to-global-vars").readResolve();
            Lit97 = (SimpleSymbol) new SimpleSymbol("add-to-components").readResolve();
            Lit96 = (SimpleSymbol) new SimpleSymbol("add-to-events").readResolve();
            Lit95 = (SimpleSymbol) new SimpleSymbol("add-to-global-var-environment").readResolve();
            Lit94 = (SimpleSymbol) new SimpleSymbol("is-bound-in-form-environment").readResolve();
            Lit93 = (SimpleSymbol) new SimpleSymbol("lookup-in-form-environment").readResolve();
            Lit92 = (SimpleSymbol) new SimpleSymbol("add-to-form-environment").readResolve();
            Lit91 = (SimpleSymbol) new SimpleSymbol("android-log-form").readResolve();
            Lit90 = (SimpleSymbol) new SimpleSymbol("Timer").readResolve();
            Lit89 = (SimpleSymbol) new SimpleSymbol("Clock1$Timer").readResolve();
            // A two-element argument-type list (any any). It is passed to callYailPrimitive for
            // the equality test in Clock1$Timer.
            Lit88 = PairWithPosition.make(Lit109,
                    PairWithPosition.make(Lit109, LList.Empty,
                    "/tmp/1325083815704_454020022880_932183-0/youngandroidproject/../src/valvadex/ai_example_user/PhoneAlarm/Screen1.yail",
                    663561),
                    "/tmp/1325083815704_454020022880_932183-0/youngandroidproject/../src/valvadex/ai_example_user/PhoneAlarm/Screen1.yail",
                    663555);
            Lit87 = new FString("com.google.devtools.simple.runtime.components.android.Clock");
            Lit86 = IntNum.make(100);
            Lit85 = (SimpleSymbol) new SimpleSymbol("TimerInterval").readResolve();
            Lit84 = new FString("com.google.devtools.simple.runtime.components.android.Clock");
            Lit83 = new FString("com.google.devtools.simple.runtime.components.android.Sound");
            Lit82 = (SimpleSymbol) new SimpleSymbol("Source").readResolve();
            Lit81 = new FString("com.google.devtools.simple.runtime.components.android.Sound");
            Lit80 = (SimpleSymbol) new SimpleSymbol("OrientationChanged").readResolve();
            Lit79 = (SimpleSymbol) new SimpleSymbol("OrientationSensor1$OrientationChanged").readResolve();
            Lit78 = (SimpleSymbol) new SimpleSymbol("Play").readResolve();
            Lit24 = (SimpleSymbol) new SimpleSymbol("number").readResolve();
            Lit77 = PairWithPosition.make(Lit24, LList.Empty,
                    "/tmp/1325083815704_454020022880_932183-0/youngandroidproject/../src/valvadex/ai_example_user/PhoneAlarm/Screen1.yail",
                    552963);
            Lit76 = IntNum.make(2000);
            Lit75 = PairWithPosition.make(Lit24,
                    PairWithPosition.make(Lit24, LList.Empty,
                    "/tmp/1325083815704_454020022880_932183-0/youngandroidproject/../src/valvadex/ai_example_user/PhoneAlarm/Screen1.yail",
                    532492),
                    "/tmp/1325083815704_454020022880_932183-0/youngandroidproject/../src/valvadex/ai_example_user/PhoneAlarm/Screen1.yail",
                    532483);
            Lit74 = IntNum.make(10);
            Lit73 = PairWithPosition.make(Lit24, LList.Empty,
                    "/tmp/1325083815704_454020022880_932183-0/youngandroidproject/../src/valvadex/ai_example_user/PhoneAlarm/Screen1.yail",
                    520195);
            Lit72 = PairWithPosition.make(Lit24,
                    PairWithPosition.make(Lit24, LList.Empty,
                    "/tmp/1325083815704_454020022880_932183-0/youngandroidproject/../src/valvadex/ai_example_user/PhoneAlarm/Screen1.yail",
                    507916),
                    "/tmp/1325083815704_454020022880_932183-0/youngandroidproject/../src/valvadex/ai_example_user/PhoneAlarm/Screen1.yail",
                    507907);
            Lit71 = PairWithPosition.make(Lit24, LList.Empty,
                    "/tmp/1325083815704_454020022880_932183-0/youngandroidproject/../src/valvadex/ai_example_user/PhoneAlarm/Screen1.yail",
                    471043);
            Lit70 = new FString("com.google.devtools.simple.runtime.components.android.OrientationSensor");
            Lit69 = new FString("com.google.devtools.simple.runtime.components.android.OrientationSensor");
            Lit68 = new FString("com.google.devtools.simple.runtime.components.android.Label");
            Lit67 = new FString("com.google.devtools.simple.runtime.components.android.Label");
            Lit66 = (SimpleSymbol) new SimpleSymbol("Click").readResolve();
            Lit65 = (SimpleSymbol) new SimpleSymbol("Button1$Click").readResolve();
            Lit64 = (SimpleSymbol) new SimpleSymbol("TimerEnabled").readResolve();
            Lit63 = (SimpleSymbol) new SimpleSymbol("Clock1").readResolve();
            Lit62 = PairWithPosition.make(Lit24, LList.Empty,
                    "/tmp/1325083815704_454020022880_932183-0/youngandroidproject/../src/valvadex/ai_example_user/PhoneAlarm/Screen1.yail",
                    323587);
            Lit61 = (SimpleSymbol) new SimpleSymbol("Vibrate").readResolve();
            Lit60 = PairWithPosition.make(Lit24, LList.Empty,
                    "/tmp/1325083815704_454020022880_932183-0/youngandroidproject/../src/valvadex/ai_example_user/PhoneAlarm/Screen1.yail",
                    303107);
            Lit59 = (SimpleSymbol) new SimpleSymbol("Label4").readResolve();
            Lit58 = (SimpleSymbol) new SimpleSymbol("Enabled").readResolve();
            Lit57 = (SimpleSymbol) new SimpleSymbol("Roll").readResolve();
            Lit56 = (SimpleSymbol) new SimpleSymbol("OrientationSensor1").readResolve();
            Lit55 = PairWithPosition.make(Lit109,
                    PairWithPosition.make(Lit109, LList.Empty,
                    "/tmp/1325083815704_454020022880_932183-0/youngandroidproject/../src/valvadex/ai_example_user/PhoneAlarm/Screen1.yail",
                    249865),
                    "/tmp/1325083815704_454020022880_932183-0/youngandroidproject/../src/valvadex/ai_example_user/PhoneAlarm/Screen1.yail",
                    249859);
            Lit54 = new FString("com.google.devtools.simple.runtime.components.android.Button");
            // Built from an int array instead of a small int. This is the value given to Button1's
            // TextColor in the button property thunks.
            Lit53 = IntNum.make(new int[]{-65536, 0});
            Lit52 = IntNum.make(75);
            Lit51 = DFloNum.make(30);
            Lit50 = (SimpleSymbol) new SimpleSymbol("Button1").readResolve();
            Lit49 = new FString("com.google.devtools.simple.runtime.components.android.Button");
            Lit48 = new FString("com.google.devtools.simple.runtime.components.android.Label");
            Lit47 = (SimpleSymbol) new SimpleSymbol("Label3").readResolve();
            Lit46 = new FString("com.google.devtools.simple.runtime.components.android.Label");
            Lit45 = new FString("com.google.devtools.simple.runtime.components.android.Label");
            Lit44 = DFloNum.make(16);
            Lit43 = (SimpleSymbol) new SimpleSymbol("Label2").readResolve();
            Lit42 = new FString("com.google.devtools.simple.runtime.components.android.Label");
            Lit41 = new FString("com.google.devtools.simple.runtime.components.android.Label");
            Lit40 = IntNum.make(new int[]{-16776961, 0});
            Lit39 = (SimpleSymbol) new SimpleSymbol("TextColor").readResolve();
            Lit38 = IntNum.make(1);
            Lit37 = (SimpleSymbol) new SimpleSymbol("TextAlignment").readResolve();
            Lit36 = (SimpleSymbol) new SimpleSymbol("Text").readResolve();
            Lit35 = DFloNum.make(26);
            Lit34 = (SimpleSymbol) new SimpleSymbol("FontSize").readResolve();
            Lit33 = (SimpleSymbol) new SimpleSymbol("FontBold").readResolve();
            Lit32 = (SimpleSymbol) new SimpleSymbol("Label1").readResolve();
            Lit31 = new FString("com.google.devtools.simple.runtime.components.android.Label");
            Lit30 = new FString("com.google.devtools.simple.runtime.components.android.Image");
            Lit29 = (SimpleSymbol) new SimpleSymbol("Image2").readResolve();
            Lit28 = new FString("com.google.devtools.simple.runtime.components.android.Image");
            Lit27 = new FString("com.google.devtools.simple.runtime.components.android.Image");
            Lit26 = (SimpleSymbol) new SimpleSymbol("Width").readResolve();
            Lit25 = (SimpleSymbol) new SimpleSymbol("Picture").readResolve();
            Lit23 = IntNum.make(-2);
            Lit22 = (SimpleSymbol) new SimpleSymbol("Height").readResolve();
            Lit21 = new FString("com.google.devtools.simple.runtime.components.android.Image");
            Lit20 = (SimpleSymbol) new SimpleSymbol("Initialize").readResolve();
            Lit19 = (SimpleSymbol) new SimpleSymbol("Screen1$Initialize").readResolve();
            Lit18 = (SimpleSymbol) new SimpleSymbol("boolean").readResolve();
            Lit17 = (SimpleSymbol) new SimpleSymbol("Visible").readResolve();
            Lit16 = (SimpleSymbol) new SimpleSymbol("Image1").readResolve();
            Lit15 = (SimpleSymbol) new SimpleSymbol("Stop").readResolve();
            Lit14 = (SimpleSymbol) new SimpleSymbol("Sound1").readResolve();
            Lit13 = (SimpleSymbol) new SimpleSymbol("Title").readResolve();
            Lit12 = (SimpleSymbol) new SimpleSymbol("ScreenOrientation").readResolve();
            Lit11 = (SimpleSymbol) new SimpleSymbol("text").readResolve();
            Lit10 = (SimpleSymbol) new SimpleSymbol("Icon").readResolve();
            Lit9 = IntNum.make(0);
            Lit8 = (SimpleSymbol) new SimpleSymbol("Z").readResolve();
            Lit7 = (SimpleSymbol) new SimpleSymbol("*the-null-value*").readResolve();
            Lit6 = (SimpleSymbol) new SimpleSymbol("get").readResolve();
            Lit5 = (SimpleSymbol) new SimpleSymbol("show").readResolve();
            Lit4 = (SimpleSymbol) new SimpleSymbol("getMessage").readResolve();
            Lit3 = (SimpleSymbol) new SimpleSymbol("makeText").readResolve();
            // Lit2 is the class that processException uses to make a Toast by reflection.
            Lit2 = Toast.class;
            Lit1 = (SimpleSymbol) new SimpleSymbol("repl").readResolve();
            Lit0 = (SimpleSymbol) new SimpleSymbol("Screen1").readResolve();
            // These lookups resolve the bracket and marker symbols in Scheme's global environment
            // once at class load. Only processException reads the resulting values, at error time.
            loc$$Stopen$Mnbracket$St = Scheme.getInstance().getEnvironment().getLocation(Lit103);
            loc$$Stblock$Mnid$Mnindicator$St = Scheme.getInstance().getEnvironment().getLocation(Lit104);
            loc$$Streturn$Mntag$Mnender$St = Scheme.getInstance().getEnvironment().getLocation(Lit105);
            loc$$Stfailure$St = Scheme.getInstance().getEnvironment().getLocation(Lit106);
            loc$$Stresult$Mnindicator$St = Scheme.getInstance().getEnvironment().getLocation(Lit107);
            loc$$Stclose$Mnbracket$St = Scheme.getInstance().getEnvironment().getLocation(Lit108);
        } catch (Throwable thrown) {
            // rethrow never returns. The throw keyword is there only so that this statement reads
            // as the end of the block.
            throw rethrow(thrown);
        }
    }

    /**
     * Body of the module. Each component section first nulls the component field, then either
     * calls the runtime directly when *this-is-the-repl* is not FALSE, or queues the work for
     * $define. Queue order matters, because every queue is a cons list that $define reverses.
     */
    public final void run(CallContext $ctx) throws Throwable {
        Consumer $result = $ctx.consumer;
        // The runtime module must be loaded and its body run before any runtime.* call below. A
        // non-Runnable result is reported as WrongType.
        Object runtimeModule = require.find("com.google.youngandroid.runtime");
        Runnable runnable;
        try {
            runnable = (Runnable) runtimeModule;
        } catch (ClassCastException e) {
            throw new WrongType(e, "java.lang.Runnable.run()", 1, runtimeModule);
        }
        runnable.run();
        // These fields are set before any add-to call, because addToFormEnvironment writes into
        // form$Mnenvironment and the queue methods cons onto these lists.
        $Stdebug$Mnform$St = Boolean.FALSE;
        // Both environments are named after the form symbol. The global one gets the suffix
        // "-global-vars", giving "Screen1-global-vars".
        form$Mnenvironment = Environment.make(misc.symbol$To$String(Lit0).toString());
        global$Mnvar$Mnenvironment = Environment.make(
                mstrings.stringAppend(misc.symbol$To$String(Lit0), "-global-vars").toString());
        // Cleared here. $define points it at this instance after run returns.
        Screen1 = null;
        form$Mnname$Mnsymbol = Lit0;
        events$Mnto$Mnregister = LList.Empty;
        components$Mnto$Mncreate = LList.Empty;
        global$Mnvars$Mnto$Mncreate = LList.Empty;
        form$Mndo$Mnafter$Mncreation = LList.Empty;
        // Binds "repl" to FALSE in the form environment. processException reads this binding to
        // choose between the toast output and the error alert.
        addToFormEnvironment(Lit1, Boolean.FALSE);
        // The runtime is loaded and run a second time before *this-is-the-repl* is read below.
        Object runtimeModule1 = require.find("com.google.youngandroid.runtime");
        Runnable runnable1;
        try {
            runnable1 = (Runnable) runtimeModule1;
        } catch (ClassCastException e) {
            throw new WrongType(e, "java.lang.Runnable.run()", 1, runtimeModule1);
        }
        runnable1.run();
        // In REPL mode Z is bound to 0 at once in the current form. Otherwise its initial value
        // comes from the lambda$Fn2 thunk during $define.
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addGlobalVarToCurrentFormEnvironment(Lit8, Lit9), $result);
        } else {
            // Queued before *the-null-value* is added in $define. After the list is reversed, Z's
            // thunk therefore runs first.
            addToGlobalVars(Lit8, lambda$Fn2);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            runtime.setAndCoerceProperty$Ex(Lit0, Lit10, "SirenaIcon.png", Lit11);
            runtime.setAndCoerceProperty$Ex(Lit0, Lit12, "portrait", Lit11);
            Values.writeValues(runtime.setAndCoerceProperty$Ex(Lit0, Lit13, "Phone Alarm 1.1 - By Jane Doe",
                    Lit11), $result);
        } else {
            // Wrapping the thunk in a Promise lets $define use misc.force on it. The thunk sets
            // the same icon, orientation and title as the REPL branch above.
            addToFormDoAfterCreation(new Promise(lambda$Fn3));
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            // A handler must be bound under its full name, here Screen1$Initialize, because
            // dispatchEvent finds it through lookupHandler by that name.
            runtime.addToCurrentFormEnvironment(Lit19, Screen1$Initialize);
        } else {
            addToFormEnvironment(Lit19, Screen1$Initialize);
        }
        // The handler binding above and this registration together make an event reach its
        // handler. Without the registration, the dispatcher never calls dispatchEvent for that
        // event.
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Screen1",
                    "Initialize");
        } else {
            addToEvents(Lit0, Lit20);
        }
        // Component sections run in screen order, and $define keeps that order when it creates the
        // components and runs their property thunks.
        Image1 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(Lit0, Lit21, Lit16, lambda$Fn4), $result);
        } else {
            addToComponents(Lit0, Lit27, Lit16, lambda$Fn5);
        }
        Image2 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(Lit0, Lit28, Lit29, lambda$Fn6), $result);
        } else {
            addToComponents(Lit0, Lit30, Lit29, lambda$Fn7);
        }
        Label1 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(Lit0, Lit31, Lit32, lambda$Fn8), $result);
        } else {
            addToComponents(Lit0, Lit41, Lit32, lambda$Fn9);
        }
        Label2 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(Lit0, Lit42, Lit43, lambda$Fn10), $result);
        } else {
            addToComponents(Lit0, Lit45, Lit43, lambda$Fn11);
        }
        Label3 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(Lit0, Lit46, Lit47, lambda$Fn12), $result);
        } else {
            addToComponents(Lit0, Lit48, Lit47, lambda$Fn13);
        }
        Button1 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(Lit0, Lit49, Lit50, lambda$Fn14), $result);
        } else {
            addToComponents(Lit0, Lit54, Lit50, lambda$Fn15);
        }
        // The Click handler is bound and registered only after Button1 has been queued. The same
        // order is used for the sensor and clock handlers below.
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            runtime.addToCurrentFormEnvironment(Lit65, Button1$Click);
        } else {
            addToFormEnvironment(Lit65, Button1$Click);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Button1",
                    "Click");
        } else {
            addToEvents(Lit50, Lit66);
        }
        Label4 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(Lit0, Lit67, Lit59, lambda$Fn16), $result);
        } else {
            addToComponents(Lit0, Lit68, Lit59, lambda$Fn17);
        }
        OrientationSensor1 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(Lit0, Lit69, Lit56, lambda$Fn18), $result);
        } else {
            addToComponents(Lit0, Lit70, Lit56, lambda$Fn19);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            runtime.addToCurrentFormEnvironment(Lit79, OrientationSensor1$OrientationChanged);
        } else {
            addToFormEnvironment(Lit79, OrientationSensor1$OrientationChanged);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St,
                    "OrientationSensor1", "OrientationChanged");
        } else {
            addToEvents(Lit56, Lit80);
        }
        Sound1 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(Lit0, Lit81, Lit14, lambda$Fn20), $result);
        } else {
            addToComponents(Lit0, Lit83, Lit14, lambda$Fn21);
        }
        Clock1 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(Lit0, Lit84, Lit63, lambda$Fn22), $result);
        } else {
            addToComponents(Lit0, Lit87, Lit63, lambda$Fn23);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            runtime.addToCurrentFormEnvironment(Lit89, Clock1$Timer);
        } else {
            addToFormEnvironment(Lit89, Clock1$Timer);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Clock1",
                    "Timer");
        } else {
            addToEvents(Lit63, Lit90);
        }
        // Called last, after every component, handler and queue entry is in place. FALSE is passed
        // as its argument.
        runtime.initRuntime(Boolean.FALSE);
    }

    /**
     * Returns 0, the same value the REPL branch of run gives Z directly.
     */
    static IntNum lambda3() {
        return Lit9;
    }

    /**
     * Deferred form properties: icon, portrait orientation and title. Only the result of the last
     * setter is returned.
     */
    static Object lambda4() throws Throwable {
        runtime.setAndCoerceProperty$Ex(Lit0, Lit10, "SirenaIcon.png", Lit11);
        runtime.setAndCoerceProperty$Ex(Lit0, Lit12, "portrait", Lit11);
        return runtime.setAndCoerceProperty$Ex(Lit0, Lit13, "Phone Alarm 1.1 - By Jane Doe", Lit11);
    }

    /**
     * Runs when the screen initializes. It stops Sound1 so that no earlier playback continues, and
     * makes Image1 the visible image, giving Clock1$Timer a known starting state.
     */
    public Object Screen1$Initialize() throws Throwable {
        runtime.setThisForm();
        // callComponentMethod takes the component, the method symbol, an argument list and a type
        // list. Stop needs no arguments, so both lists are empty.
        runtime.callComponentMethod(Lit14, Lit15, LList.Empty, LList.Empty);
        return runtime.setAndCoerceProperty$Ex(Lit16, Lit17, Boolean.TRUE, Lit18);
    }

    /**
     * Image1 setup: Height and Width are both set to Lit23 (-2), and Picture is set to the file
     * name shown. lambda6 has the same body.
     */
    static Object lambda5() throws Throwable {
        runtime.setAndCoerceProperty$Ex(Lit16, Lit22, Lit23, Lit24);
        runtime.setAndCoerceProperty$Ex(Lit16, Lit25, "Lampeggiante1.jpg", Lit11);
        return runtime.setAndCoerceProperty$Ex(Lit16, Lit26, Lit23, Lit24);
    }

    static Object lambda6() throws Throwable {
        runtime.setAndCoerceProperty$Ex(Lit16, Lit22, Lit23, Lit24);
        runtime.setAndCoerceProperty$Ex(Lit16, Lit25, "Lampeggiante1.jpg", Lit11);
        return runtime.setAndCoerceProperty$Ex(Lit16, Lit26, Lit23, Lit24);
    }

    /**
     * Image2 setup matches Image1's but also hides it, so Image1 starts as the only visible image.
     * lambda8 has the same body.
     */
    static Object lambda7() throws Throwable {
        runtime.setAndCoerceProperty$Ex(Lit29, Lit22, Lit23, Lit24);
        runtime.setAndCoerceProperty$Ex(Lit29, Lit25, "Lampeggiante2.jpg", Lit11);
        runtime.setAndCoerceProperty$Ex(Lit29, Lit17, Boolean.FALSE, Lit18);
        return runtime.setAndCoerceProperty$Ex(Lit29, Lit26, Lit23, Lit24);
    }

    static Object lambda8() throws Throwable {
        runtime.setAndCoerceProperty$Ex(Lit29, Lit22, Lit23, Lit24);
        runtime.setAndCoerceProperty$Ex(Lit29, Lit25, "Lampeggiante2.jpg", Lit11);
        runtime.setAndCoerceProperty$Ex(Lit29, Lit17, Boolean.FALSE, Lit18);
        return runtime.setAndCoerceProperty$Ex(Lit29, Lit26, Lit23, Lit24);
    }

    /**
     * Label1 is the bold "ALARM ON!!!" banner, hidden until Button1$Click arms the alarm. lambda9
     * has the same body.
     */
    static Object lambda10() throws Throwable {
        runtime.setAndCoerceProperty$Ex(Lit32, Lit33, Boolean.TRUE, Lit18);
        runtime.setAndCoerceProperty$Ex(Lit32, Lit34, Lit35, Lit24);
        runtime.setAndCoerceProperty$Ex(Lit32, Lit36, "ALARM ON!!!", Lit11);
        runtime.setAndCoerceProperty$Ex(Lit32, Lit37, Lit38, Lit24);
        runtime.setAndCoerceProperty$Ex(Lit32, Lit39, Lit40, Lit24);
        runtime.setAndCoerceProperty$Ex(Lit32, Lit17, Boolean.FALSE, Lit18);
        return runtime.setAndCoerceProperty$Ex(Lit32, Lit26, Lit23, Lit24);
    }

    static Object lambda9() throws Throwable {
        runtime.setAndCoerceProperty$Ex(Lit32, Lit33, Boolean.TRUE, Lit18);
        runtime.setAndCoerceProperty$Ex(Lit32, Lit34, Lit35, Lit24);
        runtime.setAndCoerceProperty$Ex(Lit32, Lit36, "ALARM ON!!!", Lit11);
        runtime.setAndCoerceProperty$Ex(Lit32, Lit37, Lit38, Lit24);
        runtime.setAndCoerceProperty$Ex(Lit32, Lit39, Lit40, Lit24);
        runtime.setAndCoerceProperty$Ex(Lit32, Lit17, Boolean.FALSE, Lit18);
        return runtime.setAndCoerceProperty$Ex(Lit32, Lit26, Lit23, Lit24);
    }

    /**
     * Label2 gets FontSize 16 and a single-space text. lambda12 has the same body.
     */
    static Object lambda11() throws Throwable {
        runtime.setAndCoerceProperty$Ex(Lit43, Lit34, Lit44, Lit24);
        return runtime.setAndCoerceProperty$Ex(Lit43, Lit36, " ", Lit11);
    }

    static Object lambda12() throws Throwable {
        runtime.setAndCoerceProperty$Ex(Lit43, Lit34, Lit44, Lit24);
        return runtime.setAndCoerceProperty$Ex(Lit43, Lit36, " ", Lit11);
    }

    /**
     * Label3's text is set to a single space. lambda14 has the same body.
     */
    static Object lambda13() throws Throwable {
        return runtime.setAndCoerceProperty$Ex(Lit47, Lit36, " ", Lit11);
    }

    static Object lambda14() throws Throwable {
        return runtime.setAndCoerceProperty$Ex(Lit47, Lit36, " ", Lit11);
    }

    /**
     * Button1 setup, including Height 75, FontSize 30 and Width -2. Its starting text, "Enable
     * Alarm", must be the same string that Button1$Click tests, because the button's text decides
     * whether a click arms or disarms. lambda16 has the same body.
     */
    static Object lambda15() throws Throwable {
        runtime.setAndCoerceProperty$Ex(Lit50, Lit33, Boolean.TRUE, Lit18);
        runtime.setAndCoerceProperty$Ex(Lit50, Lit34, Lit51, Lit24);
        runtime.setAndCoerceProperty$Ex(Lit50, Lit22, Lit52, Lit24);
        runtime.setAndCoerceProperty$Ex(Lit50, Lit36, "Enable Alarm", Lit11);
        runtime.setAndCoerceProperty$Ex(Lit50, Lit39, Lit53, Lit24);
        return runtime.setAndCoerceProperty$Ex(Lit50, Lit26, Lit23, Lit24);
    }

    static Object lambda16() throws Throwable {
        runtime.setAndCoerceProperty$Ex(Lit50, Lit33, Boolean.TRUE, Lit18);
        runtime.setAndCoerceProperty$Ex(Lit50, Lit34, Lit51, Lit24);
        runtime.setAndCoerceProperty$Ex(Lit50, Lit22, Lit52, Lit24);
        runtime.setAndCoerceProperty$Ex(Lit50, Lit36, "Enable Alarm", Lit11);
        runtime.setAndCoerceProperty$Ex(Lit50, Lit39, Lit53, Lit24);
        return runtime.setAndCoerceProperty$Ex(Lit50, Lit26, Lit23, Lit24);
    }

    /**
     * Toggles the alarm. The button's current text is the only state the handler reads to decide
     * between arming and disarming. The last step's result is returned as the handler's result.
     */
    public Object Button1$Click() throws Throwable {
        runtime.setThisForm();
        Object result;
        // callYailPrimitive applies yail-equal? to the two values, using Lit55 (any any) as the
        // argument types and "=" as the primitive's name. The test is true only while the text
        // reads exactly "Enable Alarm".
        if (runtime.callYailPrimitive(runtime.yail$Mnequal$Qu,
                LList.list2(runtime.getProperty$1(Lit50, Lit36), "Enable Alarm"), Lit55, "=") != Boolean.FALSE) {
            // Arming path. Changing the text first means the next click takes the disarm branch.
            runtime.setAndCoerceProperty$Ex(Lit50, Lit36, "Disable Alarm", Lit11);
            runtime.setAndCoerceProperty$Ex(Lit32, Lit17, Boolean.TRUE, Lit18);
            // remember the roll at arming time as the reference position
            runtime.addGlobalVarToCurrentFormEnvironment(Lit8, runtime.getProperty$1(Lit56, Lit57));
            // The sensor is enabled only after Z holds the reference roll, so the first
            // OrientationChanged event already has a value to compare against.
            runtime.setAndCoerceProperty$Ex(Lit56, Lit58, Boolean.TRUE, Lit18);
            runtime.setAndCoerceProperty$Ex(Lit59, Lit36,
                    runtime.callYailPrimitive(runtime.yail$Mnround, LList.list1(runtime.getProperty$1(Lit56, Lit57)),
                    Lit60, "round"), Lit11);
            // Vibrates with the argument 0 (Lit9), with Lit62 (number) as its type list.
            result = runtime.callComponentMethod(Lit14, Lit61, LList.list1(Lit9), Lit62);
        } else {
            // Disarm path. It undoes every effect of arming or of a trigger: it stops the blink
            // timer, shows Image1 again, restores the button text, hides both labels, turns off
            // the sensor and stops the sound.
            runtime.setAndCoerceProperty$Ex(Lit63, Lit64, Boolean.FALSE, Lit18);
            runtime.setAndCoerceProperty$Ex(Lit29, Lit17, Boolean.FALSE, Lit18);
            runtime.setAndCoerceProperty$Ex(Lit16, Lit17, Boolean.TRUE, Lit18);
            runtime.setAndCoerceProperty$Ex(Lit50, Lit36, "Enable Alarm", Lit11);
            runtime.setAndCoerceProperty$Ex(Lit32, Lit17, Boolean.FALSE, Lit18);
            runtime.setAndCoerceProperty$Ex(Lit59, Lit17, Boolean.FALSE, Lit18);
            runtime.setAndCoerceProperty$Ex(Lit56, Lit58, Boolean.FALSE, Lit18);
            // The result of Stop becomes the handler's result.
            result = runtime.callComponentMethod(Lit14, Lit15, LList.Empty, LList.Empty);
        }
        return result;
    }

    /**
     * Label4 starts with a single-space text and hidden. lambda18 has the same body.
     */
    static Object lambda17() throws Throwable {
        runtime.setAndCoerceProperty$Ex(Lit59, Lit36, " ", Lit11);
        return runtime.setAndCoerceProperty$Ex(Lit59, Lit17, Boolean.FALSE, Lit18);
    }

    static Object lambda18() throws Throwable {
        runtime.setAndCoerceProperty$Ex(Lit59, Lit36, " ", Lit11);
        return runtime.setAndCoerceProperty$Ex(Lit59, Lit17, Boolean.FALSE, Lit18);
    }

    /**
     * The sensor starts disabled, so it sends no events until Button1$Click arms it. lambda20 has
     * the same body.
     */
    static Object lambda19() throws Throwable {
        return runtime.setAndCoerceProperty$Ex(Lit56, Lit58, Boolean.FALSE, Lit18);
    }

    static Object lambda20() throws Throwable {
        return runtime.setAndCoerceProperty$Ex(Lit56, Lit58, Boolean.FALSE, Lit18);
    }

    /**
     * Compares the current roll with Z on every sensor update. The comparison reads Roll from the
     * OrientationSensor1 property rather than from the roll parameter. When no trigger happens the
     * handler returns Values.empty.
     */
    public Object OrientationSensor1$OrientationChanged(Object yaw, Object pitch, Object roll) throws Throwable {
        // The three event arguments are passed to sanitizeComponentData before the handler runs.
        // The body does not read them afterwards.
        runtime.sanitizeComponentData(yaw);
        runtime.sanitizeComponentData(pitch);
        runtime.sanitizeComponentData(roll);
        runtime.setThisForm();
        // Label4's text is set to the rounded roll, with Lit71 (number) as the argument type. The
        // next line hides Label4, so the text is set while the label stays hidden.
        runtime.setAndCoerceProperty$Ex(Lit59, Lit36,
                runtime.callYailPrimitive(runtime.yail$Mnround, LList.list1(runtime.getProperty$1(Lit56, Lit57)), Lit71,
                "round"), Lit11);
        runtime.setAndCoerceProperty$Ex(Lit59, Lit17, Boolean.FALSE, Lit18);
        // Worked case: Z = 5 and Roll = 17.3 give |5 − 17.3| = 12.3, which is > 10, so the alarm
        // fires. Roll = 14 gives 9, so nothing happens. The test is strictly greater-than, so a
        // gap of exactly 10 does not fire. If Z were unbound, the lookup would subtract
        // *the-null-value*.
        Object result;
        // trigger the alarm once the roll moved more than 10 away from the reference
        if (runtime.callYailPrimitive(Scheme.numGrt,
                LList.list2(runtime.callYailPrimitive(numbers.abs,
                LList.list1(runtime.callYailPrimitive(AddOp.MINUS,
                LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(Lit8, runtime.$Stthe$Mnnull$Mnvalue$St),
                runtime.getProperty$1(Lit56, Lit57)), Lit72, "\u2212")), Lit73, "abs"), Lit74), Lit75, ">")
                != Boolean.FALSE) {
            // Trigger. It enables the clock, vibrates with the argument 2000, plays Sound1, and
            // swaps Image1 for Image2 so that the blink cycle starts from a known image.
            runtime.setAndCoerceProperty$Ex(Lit63, Lit64, Boolean.TRUE, Lit18);
            runtime.callComponentMethod(Lit14, Lit61, LList.list1(Lit76), Lit77);
            runtime.callComponentMethod(Lit14, Lit78, LList.Empty, LList.Empty);
            // Turning the sensor off makes the alarm fire only once per arming. Further tilts do
            // nothing until the button is used again.
            runtime.setAndCoerceProperty$Ex(Lit56, Lit58, Boolean.FALSE, Lit18);
            runtime.setAndCoerceProperty$Ex(Lit16, Lit17, Boolean.FALSE, Lit18);
            result = runtime.setAndCoerceProperty$Ex(Lit29, Lit17, Boolean.TRUE, Lit18);
        } else {
            // No trigger: the handler returns an empty value.
            result = Values.empty;
        }
        return result;
    }

    /**
     * Sound1's Source is set to the shown sound file. lambda22 has the same body.
     */
    static Object lambda21() throws Throwable {
        return runtime.setAndCoerceProperty$Ex(Lit14, Lit82, "Sirena.mp3", Lit11);
    }

    static Object lambda22() throws Throwable {
        return runtime.setAndCoerceProperty$Ex(Lit14, Lit82, "Sirena.mp3", Lit11);
    }

    /**
     * Clock1 starts with its timer off and TimerInterval set to 100. The timer runs only after a
     * trigger. lambda24 has the same body.
     */
    static Object lambda23() throws Throwable {
        runtime.setAndCoerceProperty$Ex(Lit63, Lit64, Boolean.FALSE, Lit18);
        return runtime.setAndCoerceProperty$Ex(Lit63, Lit85, Lit86, Lit24);
    }

    static Object lambda24() throws Throwable {
        runtime.setAndCoerceProperty$Ex(Lit63, Lit64, Boolean.FALSE, Lit18);
        return runtime.setAndCoerceProperty$Ex(Lit63, Lit85, Lit86, Lit24);
    }

    /**
     * Runs on each clock tick while TimerEnabled is true. Each tick flips which of the two images
     * is visible, and the result of the last setter is returned.
     */
    public Object Clock1$Timer() throws Throwable {
        runtime.setThisForm();
        // If Image1.Visible is true it is hidden and Image2 shown. In any other case Image2 is
        // hidden and Image1 shown, so after a tick exactly one image is visible.
        Object result;
        // alternate the two images to make the light blink
        if (runtime.callYailPrimitive(runtime.yail$Mnequal$Qu,
                LList.list2(runtime.getProperty$1(Lit16, Lit17), Boolean.TRUE), Lit88, "=") != Boolean.FALSE) {
            runtime.setAndCoerceProperty$Ex(Lit16, Lit17, Boolean.FALSE, Lit18);
            result = runtime.setAndCoerceProperty$Ex(Lit29, Lit17, Boolean.TRUE, Lit18);
        } else {
            runtime.setAndCoerceProperty$Ex(Lit29, Lit17, Boolean.FALSE, Lit18);
            result = runtime.setAndCoerceProperty$Ex(Lit16, Lit17, Boolean.TRUE, Lit18);
        }
        return result;
    }

    /**
     * Empty body, so the log messages built by its callers are discarded.
     */
    public void androidLogForm(Object message) {}

    /**
     * Each put replaces an existing binding of the same name. That is how $define rebinds Screen1
     * to the instance.
     */
    public void addToFormEnvironment(Symbol name, Object object) {
        androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", name, form$Mnenvironment, object));
        form$Mnenvironment.put(name, object);
    }

    /**
     * Returns the default when the environment is null or the name is unbound.
     */
    public Object lookupInFormEnvironment(Symbol name, Object default$Mnvalue) {
        // Falls back to the default both when the environment is null and when the name is
        // unbound. A name bound to FALSE cannot be told apart from an unbound one when FALSE is
        // the default.
        return form$Mnenvironment != null && form$Mnenvironment.isBound(name) ? form$Mnenvironment.get(name)
                : default$Mnvalue;
    }

    /**
     * Unlike lookupInFormEnvironment, this does not check for null. It needs run to have created
     * form$Mnenvironment first.
     */
    public boolean isBoundInFormEnvironment(Symbol name) {
        return form$Mnenvironment.isBound(name);
    }

    /**
     * Called only from $define, once for each queued global, with the value its thunk returned.
     */
    public void addToGlobalVarEnvironment(Symbol name, Object object) {
        androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", name, global$Mnvar$Mnenvironment,
                object));
        global$Mnvar$Mnenvironment.put(name, object);
    }

    /**
     * Pushes a (component . event) pair onto the front of the queue. $define later reads the car
     * as the component name and the cdr as the event name.
     */
    public void addToEvents(Object component$Mnname, Object event$Mnname) {
        events$Mnto$Mnregister = lists.cons(lists.cons(component$Mnname, event$Mnname), events$Mnto$Mnregister);
    }

    /**
     * The entry is a proper four-element list. $define reads the name with caddr, the type with
     * cadr, the container with car and the thunk with cadddr, so this layout must not change.
     */
    public void addToComponents(Object container$Mnname, Object component$Mntype, Object component$Mnname,
            Object init$Mnthunk) {
        components$Mnto$Mncreate = lists.cons(LList.list4(container$Mnname, component$Mntype, component$Mnname,
                init$Mnthunk), components$Mnto$Mncreate);
    }

    /**
     * Stores (var thunk) as a two-element list, which $define reads with car and cadr.
     */
    public void addToGlobalVars(Object var, Object val$Mnthunk) {
        global$Mnvars$Mnto$Mncreate = lists.cons(LList.list2(var, val$Mnthunk), global$Mnvars$Mnto$Mncreate);
    }

    /**
     * Pushes the thunk onto the front of the queue. $define reverses the queue so the thunks are
     * forced in the order they were added.
     */
    public void addToFormDoAfterCreation(Object thunk) {
        form$Mndo$Mnafter$Mncreation = lists.cons(thunk, form$Mndo$Mnafter$Mncreation);
    }

    /**
     * Reports an error raised while building the screen or handling an event. Any Throwable thrown
     * while reporting is rethrown unchecked by the outer catch.
     */
    public void processException(Object ex) {
        try {
            // "repl" is bound to FALSE in run, so unless it is rebound, the error alert branch
            // below is taken.
            if (lookupInFormEnvironment(Lit1) != Boolean.FALSE) {
                if (toastAllowed()) {
                    // Calls Toast.makeText(this, message, 5).show() by reflection, using the
                    // message from ex.getMessage(). All of this is skipped when toastAllowed()
                    // returns false.
                    Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(Invoke.invokeStatic.applyN(new Object[]{Lit2,
                            Lit3, this, Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(ex, Lit4)), 5}),
                            Lit5));
                    // Nine parts are joined in order: the opening marker, "Problem", the block-id
                    // marker, "0", the return-tag ender, the failure marker, the result marker,
                    // the message and the closing marker. The value of each marker is read through
                    // its get().
                    Object[] parts = new Object[9];
                    Object openBracket;
                    try {
                        // A marker that is unbound throws UnboundLocationException, tagged with a
                        // source position before it is rethrown.
                        openBracket = loc$$Stopen$Mnbracket$St.get();
                    } catch (UnboundLocationException e) {
                        e.setLine("/tmp/runtime1536889893333850410.scm", 384, 33);
                        throw e;
                    }
                    parts[0] = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(openBracket, Lit6));
                    parts[1] = "Problem";
                    Object blockIdIndicator;
                    try {
                        blockIdIndicator = loc$$Stblock$Mnid$Mnindicator$St.get();
                    } catch (UnboundLocationException e) {
                        e.setLine("/tmp/runtime1536889893333850410.scm", 386, 33);
                        throw e;
                    }
                    parts[2] = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(blockIdIndicator, Lit6));
                    parts[3] = "0";
                    Object returnTagEnder;
                    try {
                        returnTagEnder = loc$$Streturn$Mntag$Mnender$St.get();
                    } catch (UnboundLocationException e) {
                        e.setLine("/tmp/runtime1536889893333850410.scm", 388, 33);
                        throw e;
                    }
                    parts[4] = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(returnTagEnder, Lit6));
                    Object failure;
                    try {
                        failure = loc$$Stfailure$St.get();
                    } catch (UnboundLocationException e) {
                        e.setLine("/tmp/runtime1536889893333850410.scm", 389, 33);
                        throw e;
                    }
                    parts[5] = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(failure, Lit6));
                    Object resultIndicator;
                    try {
                        resultIndicator = loc$$Stresult$Mnindicator$St.get();
                    } catch (UnboundLocationException e) {
                        e.setLine("/tmp/runtime1536889893333850410.scm", 390, 33);
                        throw e;
                    }
                    parts[6] = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(resultIndicator, Lit6));
                    parts[7] = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(ex, Lit4));
                    Object closeBracket;
                    try {
                        closeBracket = loc$$Stclose$Mnbracket$St.get();
                    } catch (UnboundLocationException e) {
                        e.setLine("/tmp/runtime1536889893333850410.scm", 392, 33);
                        throw e;
                    }
                    parts[8] = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(closeBracket, Lit6));
                    // Copying into CharSequence[] needs every part, including the message, to be a
                    // CharSequence; otherwise the copy throws ArrayStoreException. forceOutput
                    // then flushes the joined text.
                    ports.display(mstrings.stringAppend(Arrays.copyOf(parts, parts.length, CharSequence[].class)));
                    ports.forceOutput();
                }
            } else {
                // When the message is null, null is passed on. The title is the error type for
                // YailRuntimeError and "Runtime Error" for anything else.
                Object message = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(ex, Lit4));
                RuntimeErrorAlert.alert(this, message == null ? null : message.toString(),
                        ex instanceof YailRuntimeError ? ((YailRuntimeError) ex).getErrorType() : "Runtime Error",
                        "End Application");
            }
        } catch (Throwable thrown) {
            // Any checked exception escapes unchecked, so the method needs no throws clause.
            throw rethrow(thrown);
        }
    }

    /**
     * Entry point the EventDispatcher calls for each registered event. It returns true only when a
     * handler ran without throwing. A handler's failure is logged and reported, and never
     * propagates to the caller.
     */
    @Override
    public boolean dispatchEvent(Component componentObject, String registeredComponentName, String eventName,
            Object[] args) {
        boolean handled = false;
        // The registered name becomes a symbol so that it can be looked up in the form
        // environment, for example "Clock1" becomes the symbol bound to Clock1.
        SimpleSymbol componentSymbol = misc.string$To$Symbol(registeredComponentName);
        if (isBoundInFormEnvironment(componentSymbol)) {
            // Identity check: the event is handled only when the component firing it is the object
            // bound under that name. An event from any other object returns false.
            if (lookupInFormEnvironment(componentSymbol) == componentObject) {
                // Fetches the procedure stored under the event's full name, such as Clock1$Timer.
                // If none is bound the lookup returns FALSE, applying FALSE throws, and the catch
                // below reports the error.
                Object handler = lookupHandler(registeredComponentName, eventName);
                try {
                    // The args array becomes a Scheme list. For OrientationChanged that list holds
                    // the three values yaw, pitch and roll.
                    Scheme.apply.apply2(handler, LList.makeList(args, 0));
                    handled = true;
                } catch (Throwable exception) {
                    androidLogForm(exception.getMessage());
                    processException(exception);
                }
            }
        } else {
            // A name with no binding in the environment stops this event from being delegated
            // here. The method then returns false.
            EventDispatcher.unregisterEventForDelegation(this, registeredComponentName, eventName);
        }
        return handled;
    }

    /**
     * The component and event names are joined by makeFullEventName and turned into a symbol,
     * which lookupInFormEnvironment resolves. The result is FALSE when nothing is bound under that
     * symbol.
     */
    public Object lookupHandler(Object componentName, Object eventName) {
        return lookupInFormEnvironment(misc.string$To$Symbol(EventDispatcher.makeFullEventName(componentName == null
                ? null : componentName.toString(), eventName != null ? eventName.toString() : null)));
    }

    /**
     * Builds the screen. The order below is required: containers must be bound before components
     * are created, and components must exist before their property thunks run. Only
     * YailRuntimeError is caught around the building steps, so other failures there propagate.
     */
    public void $define() throws Throwable {
        Language.setDefaults(Scheme.getInstance());
        try {
            // An Exception from run is reported but does not stop construction, so the later steps
            // work with whatever queues run managed to fill.
            run();
        } catch (Exception exception) {
            androidLogForm(exception.getMessage());
            processException(exception);
        }
        // Screen1 must be bound to this instance before components are created, because each
        // component's container, Lit0, is looked up here.
        Screen1 = this;
        addToFormEnvironment(Lit0, this);
        Pair eventPair;
        // Each queued pair is registered so that the dispatcher routes its events to
        // dispatchEvent.
        for (Object rest = events$Mnto$Mnregister; rest != LList.Empty; rest = eventPair.getCdr()) {
            try {
                eventPair = (Pair) rest;
            } catch (ClassCastException e) {
                throw new WrongType(e, "arg0", -2, rest);
            }
            Object event$Mninfo = eventPair.getCar();
            Object componentNameObject = lists.car.apply1(event$Mninfo);
            String componentName = componentNameObject == null ? null : componentNameObject.toString();
            Object eventNameObject = lists.cdr.apply1(event$Mninfo);
            EventDispatcher.registerEventForDelegation(this, componentName,
                    eventNameObject == null ? null : eventNameObject.toString());
        }
        try {
            // *the-null-value* is queued last, so after reversal it is bound after Z.
            addToGlobalVars(Lit7, lambda$Fn1);
            // Reversing restores the order in which run queued the globals. With one global queued
            // in run, the order is Z, then *the-null-value*.
            LList var$Mnval$Mnpairs = lists.reverse(global$Mnvars$Mnto$Mncreate);
            Pair varPair;
            for (Object rest = var$Mnval$Mnpairs; rest != LList.Empty; rest = varPair.getCdr()) {
                try {
                    varPair = (Pair) rest;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "arg0", -2, rest);
                }
                Object var$Mnval = varPair.getCar();
                Object var = lists.car.apply1(var$Mnval);
                Object val$Mnthunk = lists.cadr.apply1(var$Mnval);
                Symbol varSymbol;
                try {
                    varSymbol = (Symbol) var;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "add-to-global-var-environment", 0, var);
                }
                // Each thunk is called once, and its return value becomes the global's value.
                addToGlobalVarEnvironment(varSymbol, Scheme.applyToArgs.apply1(val$Mnthunk));
            }
            Pair thunkPair;
            // Form-level thunks such as icon, orientation and title are forced before any
            // component is built.
            for (Object rest = lists.reverse(form$Mndo$Mnafter$Mncreation); rest != LList.Empty; rest = thunkPair.getCdr()) {
                try {
                    thunkPair = (Pair) rest;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "arg0", -2, rest);
                }
                misc.force(thunkPair.getCar());
            }
            // The reversed list is walked three times, for creation, properties and Initialize, so
            // each phase finishes for every component before the next phase starts.
            LList component$Mndescriptors = lists.reverse(components$Mnto$Mncreate);
            Pair createPair;
            for (Object rest = component$Mndescriptors; rest != LList.Empty; rest = createPair.getCdr()) {
                try {
                    createPair = (Pair) rest;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "arg0", -2, rest);
                }
                Object component$Mninfo = createPair.getCar();
                Object component$Mnname = lists.caddr.apply1(component$Mninfo);
                Object component$Mntype = lists.cadr.apply1(component$Mninfo);
                Object containerName = lists.car.apply1(component$Mninfo);
                Symbol containerSymbol;
                try {
                    containerSymbol = (Symbol) containerName;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "lookup-in-form-environment", 0, containerName);
                }
                // In this screen every container is Screen1, so this resolves to the instance
                // bound above.
                Object component$Mncontainer = lookupInFormEnvironment(containerSymbol);
                // Invoke.make builds the component from its class-name string, passing the
                // container as the constructor argument.
                Object component$Mnobject = Invoke.make.apply2(component$Mntype, component$Mncontainer);
                // Writes the public field of the same name, for example Button1. The name must
                // match a field of this class.
                SlotSet.setField.apply3(this, component$Mnname, component$Mnobject);
                Symbol nameSymbol;
                try {
                    nameSymbol = (Symbol) component$Mnname;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "add-to-form-environment", 0, component$Mnname);
                }
                // Binding the new object under its name is what the identity check in
                // dispatchEvent compares against.
                addToFormEnvironment(nameSymbol, component$Mnobject);
            }
            Pair initPair;
            for (Object rest = component$Mndescriptors; rest != LList.Empty; rest = initPair.getCdr()) {
                try {
                    initPair = (Pair) rest;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "arg0", -2, rest);
                }
                Object component$Mninfo = initPair.getCar();
                Object init$Mnthunk = lists.cadddr.apply1(component$Mninfo);
                // A thunk of FALSE means there are no properties to set. Every entry queued by run
                // has a thunk.
                if (init$Mnthunk != Boolean.FALSE) {
                    Scheme.applyToArgs.apply1(init$Mnthunk);
                }
            }
            Pair callPair;
            // Initialize is called only after every component has its properties, and in
            // declaration order.
            for (Object rest = component$Mndescriptors; rest != LList.Empty; rest = callPair.getCdr()) {
                try {
                    callPair = (Pair) rest;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "arg0", -2, rest);
                }
                Object component$Mninfo = callPair.getCar();
                Object component$Mnname = lists.caddr.apply1(component$Mninfo);
                // callInitialize receives the object read back from the component's field.
                callInitialize(SlotGet.field.apply2(this, component$Mnname));
            }
        } catch (YailRuntimeError exception) {
            processException(exception);
        }
    }

    /**
     * Joins the names of the given symbols, in order, into one symbol; Button1 and Click give
     * Button1Click. Any argument that is not a Symbol throws WrongType. With no arguments,
     * string-append receives an empty list.
     */
    public static SimpleSymbol lambda1symbolAppend$V(Object[] argsArray) throws Throwable {
        LList symbols = LList.makeList(argsArray, 0);
        // string-append is read by reflection from the field of that name on mstrings. Reflection
        // is needed because the name is not a valid Java identifier.
        Procedure stringAppend = (Procedure) mstrings.class.getField("string-append").get(null);
        LList names = LList.Empty;
        Object rest = symbols;
        while (rest != LList.Empty) {
            Pair pair;
            try {
                pair = (Pair) rest;
            } catch (ClassCastException e) {
                throw new WrongType(e, "arg0", -2, rest);
            }
            rest = pair.getCdr();
            Object car = pair.getCar();
            Symbol symbol;
            try {
                symbol = (Symbol) car;
            } catch (ClassCastException e) {
                throw new WrongType(e, "symbol->string", 1, car);
            }
            // Prepending builds the names in reverse order, which reverseInPlace undoes before
            // they are appended.
            names = Pair.make(misc.symbol$To$String(symbol), names);
        }
        // The appended value must be a CharSequence before it can become a symbol. Anything else
        // is reported as WrongType.
        Object appended = Scheme.apply.apply2(stringAppend, LList.reverseInPlace(names));
        CharSequence sequence;
        try {
            sequence = (CharSequence) appended;
        } catch (ClassCastException e) {
            throw new WrongType(e, "string->symbol", 1, appended);
        }
        return misc.string$To$Symbol(sequence);
    }

    /**
     * Returns null and reads no state.
     */
    static Object lambda2() {
        return null;
    }

    /**
     * Creates every ModuleMethod before $define or run can use them. Each method gets its own
     * selector number, and all of them share the frame object created here.
     */
    public Screen1() {
        // Registers this instance with Kawa's module registry before the procedures are built.
        ModuleInfo.register(this);
        Screen1$frame frame = new Screen1$frame();
        frame.$main = this;
        // The last argument packs the argument counts as min | max << 12; 4097 = 1 << 12 | 1 means
        // exactly one argument.
        android$Mnlog$Mnform = new ModuleMethod(frame, 1, Lit91, 4097);
        add$Mnto$Mnform$Mnenvironment = new ModuleMethod(frame, 2, Lit92, 8194);
        // 8193 = 2 << 12 | 1 allows one or two arguments, matching the optional default of
        // lookup-in-form-environment.
        lookup$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 3, Lit93, 8193);
        is$Mnbound$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 5, Lit94, 4097);
        add$Mnto$Mnglobal$Mnvar$Mnenvironment = new ModuleMethod(frame, 6, Lit95, 8194);
        add$Mnto$Mnevents = new ModuleMethod(frame, 7, Lit96, 8194);
        add$Mnto$Mncomponents = new ModuleMethod(frame, 8, Lit97, 16388);
        add$Mnto$Mnglobal$Mnvars = new ModuleMethod(frame, 9, Lit98, 8194);
        add$Mnto$Mnform$Mndo$Mnafter$Mncreation = new ModuleMethod(frame, 10, Lit99, 4097);
        process$Mnexception = new ModuleMethod(frame, 11, Lit100, 4097);
        dispatchEvent = new ModuleMethod(frame, 12, Lit101, 16388);
        lookup$Mnhandler = new ModuleMethod(frame, 13, Lit102, 8194);
        // An unnamed, argument-free procedure, which $define queues as the thunk for the
        // *the-null-value* global.
        lambda$Fn1 = new ModuleMethod(frame, 14, null, 0);
        lambda$Fn1.setProperty("source-location", "/tmp/runtime1536889893333850410.scm:543");
        // $define takes no arguments, and its name is given as a plain string rather than a symbol
        // literal.
        $define = new ModuleMethod(frame, 15, "$define", 0);
        lambda$Fn2 = new ModuleMethod(frame, 16, null, 0);
        lambda$Fn3 = new ModuleMethod(frame, 17, null, 0);
        Screen1$Initialize = new ModuleMethod(frame, 18, Lit19, 0);
        lambda$Fn4 = new ModuleMethod(frame, 19, null, 0);
        lambda$Fn5 = new ModuleMethod(frame, 20, null, 0);
        lambda$Fn6 = new ModuleMethod(frame, 21, null, 0);
        lambda$Fn7 = new ModuleMethod(frame, 22, null, 0);
        lambda$Fn8 = new ModuleMethod(frame, 23, null, 0);
        lambda$Fn9 = new ModuleMethod(frame, 24, null, 0);
        lambda$Fn10 = new ModuleMethod(frame, 25, null, 0);
        lambda$Fn11 = new ModuleMethod(frame, 26, null, 0);
        lambda$Fn12 = new ModuleMethod(frame, 27, null, 0);
        lambda$Fn13 = new ModuleMethod(frame, 28, null, 0);
        lambda$Fn14 = new ModuleMethod(frame, 29, null, 0);
        lambda$Fn15 = new ModuleMethod(frame, 30, null, 0);
        Button1$Click = new ModuleMethod(frame, 31, Lit65, 0);
        lambda$Fn16 = new ModuleMethod(frame, 32, null, 0);
        lambda$Fn17 = new ModuleMethod(frame, 33, null, 0);
        lambda$Fn18 = new ModuleMethod(frame, 34, null, 0);
        lambda$Fn19 = new ModuleMethod(frame, 35, null, 0);
        // 12291 = 3 << 12 | 3 means exactly three arguments: yaw, pitch and roll.
        OrientationSensor1$OrientationChanged = new ModuleMethod(frame, 36, Lit79, 12291);
        lambda$Fn20 = new ModuleMethod(frame, 37, null, 0);
        lambda$Fn21 = new ModuleMethod(frame, 38, null, 0);
        lambda$Fn22 = new ModuleMethod(frame, 39, null, 0);
        lambda$Fn23 = new ModuleMethod(frame, 40, null, 0);
        Clock1$Timer = new ModuleMethod(frame, 41, Lit89, 0);
    }

    /**
     * FALSE is the default, so callers test the result against Boolean.FALSE to detect an unbound
     * name.
     */
    public Object lookupInFormEnvironment(Symbol symbol) {
        return lookupInFormEnvironment(symbol, Boolean.FALSE);
    }

    /**
     * Runnable entry point that runs the module body with a throwaway consumer.
     */
    @Override
    public void run() {
        CallContext instance = CallContext.getInstance();
        Consumer consumer = instance.consumer;
        // The values written by run(CallContext) with Values.writeValues go to VoidConsumer and
        // are dropped. The previous consumer is kept for runCleanup.
        instance.consumer = VoidConsumer.instance;
        Throwable e;
        try {
            run(instance);
            e = null;
        } catch (Throwable caught) {
            e = caught;
        }
        // Both the normal and the failing case pass through runCleanup, which receives the caught
        // throwable or null along with the saved consumer.
        ModuleBody.runCleanup(instance, e, consumer);
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked Throwable be thrown without being declared, and
        // the throw always happens here.
        throw (T) thrown;
    }
}
