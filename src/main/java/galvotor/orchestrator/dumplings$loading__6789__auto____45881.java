/*
 * Loads this namespace's dependencies. With Compiler.LOADER bound to this class's loader, it
 * refers clojure.core and then requires clojure.java.jdbc, honeysql.core and the i18n, errors and
 * classifier-client namespaces.
 */
package galvotor.orchestrator;

import clojure.lang.AFn;
import clojure.lang.AFunction;
import clojure.lang.Compiler;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

public final class dumplings$loading__6789__auto____45881 extends AFunction {
    public static final Var referVar = RT.var("clojure.core", "refer");
    public static final Var requireVar = RT.var("clojure.core", "require");
    public static final AFn clojureCoreSymbol = Symbol.intern(null, "clojure.core");

    public static Object invokeStatic() {
        // Binding Compiler.LOADER makes the required namespaces load their classes through the
        // same class loader as this class.
        Var.pushThreadBindings(RT.mapUniqueKeys(Compiler.LOADER, dumplings$loading__6789__auto____45881.class.getClassLoader()));
        try {
            ((IFn) referVar.getRawRoot()).invoke(clojureCoreSymbol);
            return ((IFn) requireVar.getRawRoot()).invoke(Symbol.intern(null, "clojure.java.jdbc"), Symbol.intern(null, "honeysql.core"),
                    Symbol.intern(null, "galvotor.i18n.core"), Symbol.intern(null, "galvotor.orchestrator.errors"),
                    Symbol.intern(null, "galvotor.classifier-client"));
        } finally {
            // The binding is popped in finally, so it does not stay on the thread even when a
            // require throws.
            Var.popThreadBindings();
        }
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }
}
