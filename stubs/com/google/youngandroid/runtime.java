// Stand-in for the runtime module com.google.youngandroid.runtime, which no registry serves. It holds
// what Screen1 calls: the current form, property and method calls by name with the coercions of the
// block language, its primitives, the form's globals, and the REPL markers.
package com.google.youngandroid;

import com.google.devtools.simple.runtime.components.android.Form;
import com.google.devtools.simple.runtime.errors.YailRuntimeError;

import gnu.expr.ModuleBody;
import gnu.kawa.reflect.Invoke;
import gnu.kawa.reflect.SlotGet;
import gnu.kawa.reflect.SlotSet;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.mapping.CallContext;
import gnu.mapping.Environment;
import gnu.mapping.Procedure;
import gnu.mapping.Procedure1;
import gnu.mapping.Procedure2;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.Symbol;
import gnu.mapping.ThreadLocation;
import gnu.math.DFloNum;
import gnu.math.IntNum;

import java.util.ArrayList;
import java.util.List;

import kawa.standard.Scheme;

public class runtime extends ModuleBody implements Runnable {
    /** True turns a form's module body onto its REPL branches. */
    public static Object $Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.FALSE;
    /** The form that the calls below work on. */
    public static Object $Stthis$Mnform$St;
    public static Object $Stthe$Mnnull$Mnvalue$St = null;

    /** The = block: numbers by value, text by content, anything else by equals. */
    public static final Procedure yail$Mnequal$Qu = new Procedure2("yail-equal?") {
        @Override
        public Object apply2(Object first, Object second) throws Throwable {
            if (first instanceof Number && second instanceof Number) {
                return Scheme.numEqu.apply2(first, second);
            }
            if (first instanceof CharSequence && second instanceof CharSequence) {
                return first.toString().equals(second.toString());
            }
            return first == null ? second == null : first.equals(second);
        }
    };

    /** The round block: the nearest whole number. */
    public static final Procedure yail$Mnround = new Procedure1("yail-round") {
        @Override
        public Object apply1(Object number) {
            return IntNum.make(Math.round(((Number) number).doubleValue()));
        }
    };

    /** The runtime's body: binds the markers of the REPL's reports where forms look them up. */
    @Override
    public void run(CallContext ctx) {
        String[][] markers = {{"*open-bracket*", "["}, {"*block-id-indicator*", "#"}, {"*return-tag-ender*", ":"},
                {"*failure*", "FAILURE"}, {"*result-indicator*", "="}, {"*close-bracket*", "]"}};
        for (String[] marker : markers) {
            Symbol name = SimpleSymbol.valueOf(marker[0]);
            ThreadLocation<String> text = new ThreadLocation<>(name);
            text.setGlobal(marker[1]);
            Scheme.getInstance().getEnvironment().put(name, text);
        }
    }

    public static void setThisForm() {
        $Stthis$Mnform$St = Form.getActiveForm();
    }

    /** Called once a form's module body has queued its setup; the flag is not used here. */
    public static void initRuntime(Object flag) {
        setThisForm();
    }

    public static Object setAndCoerceProperty$Ex(Object component, Object property, Object value, Object type)
            throws Throwable {
        Object coerced = coerce(value, type, property);
        return Invoke.invoke.apply3(lookupComponent(component), property.toString(), coerced);
    }

    public static Object getProperty$1(Object component, Object property) throws Throwable {
        return sanitizeComponentData(Invoke.invoke.apply2(lookupComponent(component), property.toString()));
    }

    public static Object callComponentMethod(Object component, Object method, Object args, Object types)
            throws Throwable {
        List<Object> call = new ArrayList<>();
        call.add(lookupComponent(component));
        call.add(method.toString());
        call.addAll(coerceArgs(args, types, method));
        return Invoke.invoke.applyN(call.toArray());
    }

    public static Object callYailPrimitive(Object procedure, Object args, Object types, Object name) throws Throwable {
        return Scheme.apply.apply2(procedure, LList.makeList(coerceArgs(args, types, name)));
    }

    /** Turns a component's raw value into the runtime's: Java numbers become Kawa numbers. */
    public static Object sanitizeComponentData(Object value) {
        if (value instanceof Float || value instanceof Double) {
            return DFloNum.make(((Number) value).doubleValue());
        }
        if (value instanceof Integer || value instanceof Long || value instanceof Short || value instanceof Byte) {
            return IntNum.make(((Number) value).longValue());
        }
        return value;
    }

    public static Object addGlobalVarToCurrentFormEnvironment(Symbol name, Object value) throws Throwable {
        formProcedure("add$Mnto$Mnglobal$Mnvar$Mnenvironment").apply2(name, value);
        return null;
    }

    public static Object lookupGlobalVarInCurrentFormEnvironment(Symbol name, Object defaultValue) {
        Environment globals = (Environment) SlotGet.field(form(), "global$Mnvar$Mnenvironment");
        return globals.get(name, defaultValue);
    }

    public static Object addToCurrentFormEnvironment(Symbol name, Object value) throws Throwable {
        return formProcedure("add$Mnto$Mnform$Mnenvironment").apply2(name, value);
    }

    /** Creates a component in its container at once, binds it in the form and runs its property thunk. */
    public static Object addComponentWithinRepl(Object containerName, Object type, Object name, Object initThunk)
            throws Throwable {
        Object component = Invoke.make.apply2(type, lookupComponent(containerName));
        SlotSet.setField.apply3(form(), name, component);
        addToCurrentFormEnvironment((Symbol) name, component);
        return Scheme.applyToArgs.apply1(initThunk);
    }

    private static Form form() {
        return (Form) $Stthis$Mnform$St;
    }

    /** One of the procedures that the form keeps in its fields, such as lookup$Mnin$Mnform$Mnenvironment. */
    private static Procedure formProcedure(String name) {
        return (Procedure) SlotGet.field(form(), name);
    }

    /** The component bound under the symbol in the form's environment, or the form for its own name. */
    private static Object lookupComponent(Object name) throws Throwable {
        if (name.equals(SlotGet.field(form(), "form$Mnname$Mnsymbol"))) {
            return form();
        }
        return formProcedure("lookup$Mnin$Mnform$Mnenvironment").apply1(name);
    }

    private static List<Object> coerceArgs(Object args, Object types, Object name) {
        List<Object> coerced = new ArrayList<>();
        for (Object arg = args, type = types; arg instanceof Pair;
                arg = ((Pair) arg).getCdr(), type = ((Pair) type).getCdr()) {
            coerced.add(coerce(((Pair) arg).getCar(), ((Pair) type).getCar(), name));
        }
        return coerced;
    }

    /** Coerces to 'number, 'text or 'boolean; 'any passes the value on as it is. */
    private static Object coerce(Object value, Object type, Object where) {
        switch (type.toString()) {
            case "number":
                if (value instanceof Number) {
                    return sanitizeComponentData(value);
                }
                if (value instanceof CharSequence) {
                    try {
                        return sanitizeComponentData(Double.parseDouble(value.toString().trim()));
                    } catch (NumberFormatException e) {
                        // reported below
                    }
                }
                break;
            case "text":
                if (value instanceof Number && ((Number) value).doubleValue() % 1 == 0) {
                    return Long.toString(((Number) value).longValue());
                }
                if (value instanceof CharSequence || value instanceof Number || value instanceof Boolean) {
                    return value.toString();
                }
                break;
            case "boolean":
                if (value instanceof Boolean) {
                    return value;
                }
                break;
            default:
                return value;
        }
        throw new YailRuntimeError(where + " can't take " + value + " as " + type, "Bad value for " + where);
    }
}
