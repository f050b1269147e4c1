/*
 * Prepares the utils namespace: it refers clojure.core, then in one require call loads
 * schema.core, the i18n core, the common schemas, errors, dumplings, the rbac client and
 * clojure.java.jdbc. Compiler.LOADER is bound to this class's class loader while they load and is
 * unbound afterwards.
 */
package galvotor.orchestrator.command;

import clojure.lang.AFn;
import clojure.lang.AFunction;
import clojure.lang.Compiler;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

public final class utils$loading__6789__auto____45877 extends AFunction {
    public static final Var referVar = RT.var("clojure.core", "refer");
    public static final Var requireVar = RT.var("clojure.core", "require");
    public static final AFn clojureCoreSymbol = Symbol.intern(null, "clojure.core");

    public static Object invokeStatic() {
        // The push must be matched by exactly one pop, which the finally block below provides.
        Var.pushThreadBindings(RT.mapUniqueKeys(Compiler.LOADER, utils$loading__6789__auto____45877.class.getClassLoader()));
        try {
            ((IFn) referVar.getRawRoot()).invoke(clojureCoreSymbol);
            // require loads the namespaces in argument order, and its return value becomes this
            // function's result.
            return ((IFn) requireVar.getRawRoot()).invoke(Symbol.intern(null, "schema.core"), Symbol.intern(null, "galvotor.i18n.core"),
                    Symbol.intern(null, "galvotor.orchestrator.schema.common"), Symbol.intern(null, "galvotor.orchestrator.errors"),
                    Symbol.intern(null, "galvotor.orchestrator.dumplings"), Symbol.intern(null, "galvotor.rbac-client"),
                    Symbol.intern(null, "clojure.java.jdbc"));
        } finally {
            // Runs even when a required namespace fails to load, so the thread is not left with
            // LOADER still bound.
            Var.popThreadBindings();
        }
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }
}
