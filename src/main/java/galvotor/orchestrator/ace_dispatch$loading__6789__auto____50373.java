/*
 * Loads the namespace's dependencies: it refers clojure.core, then requires galvotor.ace-client,
 * galvotor.inventory-client and galvotor.orchestrator.errors in one call. Compiler.LOADER is bound
 * to this class's class loader only while those run.
 */
package galvotor.orchestrator;

import clojure.lang.AFn;
import clojure.lang.AFunction;
import clojure.lang.Compiler;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

public final class ace_dispatch$loading__6789__auto____50373 extends AFunction {
    public static final Var referVar = RT.var("clojure.core", "refer");
    public static final Var requireVar = RT.var("clojure.core", "require");
    public static final AFn clojureCoreSymbol = Symbol.intern(null, "clojure.core");

    public static Object invokeStatic() {
        // The binding is thread-local and is pushed before refer and require run, so both see this
        // class's loader as Compiler.LOADER.
        Var.pushThreadBindings(RT.mapUniqueKeys(Compiler.LOADER, ace_dispatch$loading__6789__auto____50373.class.getClassLoader()));
        try {
            ((IFn) referVar.getRawRoot()).invoke(clojureCoreSymbol);
            return ((IFn) requireVar.getRawRoot()).invoke(Symbol.intern(null, "galvotor.ace-client"),
                    Symbol.intern(null, "galvotor.inventory-client"), Symbol.intern(null, "galvotor.orchestrator.errors"));
        } finally {
            // Popping in finally balances the push above even when refer or require throws, so the
            // thread's binding stack is restored.
            Var.popThreadBindings();
        }
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }
}
