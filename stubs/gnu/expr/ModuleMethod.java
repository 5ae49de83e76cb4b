// Stand-in for the older Kawa's gnu.expr.ModuleMethod, which Kawa 3.1.1 no longer has: a procedure
// that belongs to a module and is run by that module, which picks the code by the selector number.
package gnu.expr;

import gnu.mapping.Procedure;
import gnu.mapping.ProcedureN;

public class ModuleMethod extends ProcedureN {
    /** The module that runs its ModuleMethods. */
    public interface Dispatcher {
        Object applyN(ModuleMethod method, Object[] args) throws Throwable;
    }

    /**
     * Any Dispatcher may run these methods here. Kawa's own ModuleMethod holds a ModuleBody and
     * calls its apply0 to applyN methods by arity.
     */
    public final Dispatcher module;
    public final int selector;
    /** Arity packed as max << 12 | min, as Procedure.numArgs() answers it. */
    private final int numArgs;

    public ModuleMethod(Dispatcher module, int selector, Object name, int numArgs) {
        super(name == null ? null : name.toString());
        this.module = module;
        this.selector = selector;
        this.numArgs = numArgs;
    }

    @Override
    public int numArgs() {
        return numArgs;
    }

    /** Kawa 3's apply0 to apply4, applyToArgs, apply and force all arrive here. */
    @Override
    public Object applyN(Object[] args) throws Throwable {
        Procedure.checkArgCount(this, args.length);
        return module.applyN(this, args);
    }
}
