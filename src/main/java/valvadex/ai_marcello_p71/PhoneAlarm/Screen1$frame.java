/*
 * Turns a call of one of Screen1's procedure objects into a direct Java call. applyN switches on
 * the ModuleMethod's selector number, casts the argument array to the member's parameter types,
 * and calls either an instance member of $main or a static lambda of Screen1. Members that return
 * nothing give Values.empty, and boolean results are boxed into Boolean.TRUE or Boolean.FALSE, so
 * every procedure yields an Object. The single $main field is the only state the cases share.
 */
package valvadex.ai_marcello_p71.PhoneAlarm;

import com.google.devtools.simple.runtime.components.Component;

import gnu.expr.ModuleMethod;
import gnu.mapping.Symbol;
import gnu.mapping.Values;

/**
 * Runs Screen1's procedures. Each ModuleMethod that Screen1's constructor makes carries a selector,
 * and the selector picks the member of $main that the procedure stands for.
 */
public class Screen1$frame implements ModuleMethod.Dispatcher {
    /**
     * The screen whose members the instance cases call. It must be set before any of those
     * procedures is applied, or the call throws NullPointerException; the static lambda cases
     * never read it.
     */
    public Screen1 $main;

    @Override
    public Object applyN(ModuleMethod method, Object[] args) throws Throwable {
        // Arguments arrive exactly as given, since applyN neither counts nor checks them. Too few
        // give ArrayIndexOutOfBoundsException, and a wrong type gives ClassCastException from the
        // casts below.
        switch (method.selector) {
            case 1:
                $main.androidLogForm(args[0]);
                return Values.empty;
            case 2:
                $main.addToFormEnvironment((Symbol) args[0], args[1]);
                return Values.empty;
            case 3:
                // One selector serves both arities of the lookup. With one argument only the
                // symbol is looked up; with two, the second is the default for an unbound symbol,
                // so Screen1Test gets IntNum 7 back for the unbound symbol none with default 7.
                return args.length == 1 ? $main.lookupInFormEnvironment((Symbol) args[0])
                        : $main.lookupInFormEnvironment((Symbol) args[0], args[1]);
            case 5:
                return $main.isBoundInFormEnvironment((Symbol) args[0]) ? Boolean.TRUE : Boolean.FALSE;
            case 6:
                $main.addToGlobalVarEnvironment((Symbol) args[0], args[1]);
                return Values.empty;
            case 7:
                $main.addToEvents(args[0], args[1]);
                return Values.empty;
            case 8:
                $main.addToComponents(args[0], args[1], args[2], args[3]);
                return Values.empty;
            case 9:
                $main.addToGlobalVars(args[0], args[1]);
                return Values.empty;
            case 10:
                $main.addToFormDoAfterCreation(args[0]);
                return Values.empty;
            case 11:
                $main.processException(args[0]);
                return Values.empty;
            case 12:
                // The event's own arguments travel as one Object[] in the fourth slot. A false
                // result, which Screen1Test sees when the handler failed, reaches the caller as
                // Boolean.FALSE.
                return $main.dispatchEvent((Component) args[0], (String) args[1], (String) args[2], (Object[]) args[3])
                        ? Boolean.TRUE : Boolean.FALSE;
            case 13:
                return $main.lookupHandler(args[0], args[1]);
            case 14:
                // The lambdaN cases are static and need no instance. The Initialize, Click,
                // OrientationChanged and Timer handlers run on $main, and only OrientationChanged
                // takes arguments, in the order yaw, pitch, roll that OrientationSensor
                // dispatches.
                return Screen1.lambda2();
            case 15:
                $main.$define();
                return Values.empty;
            case 16:
                return Screen1.lambda3();
            case 17:
                return Screen1.lambda4();
            case 18:
                return $main.Screen1$Initialize();
            case 19:
                return Screen1.lambda5();
            case 20:
                return Screen1.lambda6();
            case 21:
                return Screen1.lambda7();
            case 22:
                return Screen1.lambda8();
            case 23:
                return Screen1.lambda9();
            case 24:
                return Screen1.lambda10();
            case 25:
                return Screen1.lambda11();
            case 26:
                return Screen1.lambda12();
            case 27:
                return Screen1.lambda13();
            case 28:
                return Screen1.lambda14();
            case 29:
                return Screen1.lambda15();
            case 30:
                return Screen1.lambda16();
            case 31:
                return $main.Button1$Click();
            case 32:
                return Screen1.lambda17();
            case 33:
                return Screen1.lambda18();
            case 34:
                return Screen1.lambda19();
            case 35:
                return Screen1.lambda20();
            case 36:
                return $main.OrientationSensor1$OrientationChanged(args[0], args[1], args[2]);
            case 37:
                return Screen1.lambda21();
            case 38:
                return Screen1.lambda22();
            case 39:
                return Screen1.lambda23();
            case 40:
                return Screen1.lambda24();
            case 41:
                return $main.Clock1$Timer();
            default:
                // Selectors with no case end here, for example 4 or any number above 41.
                throw new IllegalStateException("Screen1 has no procedure with selector " + method.selector);
        }
    }
}
