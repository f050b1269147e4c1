/*
 * Sets up the galvotor.orchestrator.task namespace's dependencies. Under a class-loader binding it
 * refers clojure.core and then requires the jdbc library, error constructors, command utilities
 * and the service clients the task code resolves vars from.
 */
package galvotor.orchestrator;

import clojure.lang.AFn;
import clojure.lang.AFunction;
import clojure.lang.Compiler;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

public final class task$loading__6789__auto____50731 extends AFunction {
    public static final Var referVar = RT.var("clojure.core", "refer");
    public static final Var requireVar = RT.var("clojure.core", "require");
    public static final AFn clojureCoreSymbol = Symbol.intern(null, "clojure.core");

    public static Object invokeStatic() {
        // Binding Compiler.LOADER to this class's loader makes the required namespaces load
        // through the same loader. The finally block pops the binding even when a require fails.
        Var.pushThreadBindings(RT.mapUniqueKeys(Compiler.LOADER, task$loading__6789__auto____50731.class.getClassLoader()));
        try {
            ((IFn) referVar.getRawRoot()).invoke(clojureCoreSymbol);
            // All the namespaces go to a single require call, in this order. A failure in any of
            // them propagates after the binding is popped.
            return ((IFn) requireVar.getRawRoot()).invoke(Symbol.intern(null, "clojure.java.jdbc"),
                    Symbol.intern(null, "galvotor.orchestrator.errors"), Symbol.intern(null, "galvotor.orchestrator.command.utils"),
                    Symbol.intern(null, "galvotor.task-store"), Symbol.intern(null, "galvotor.dispatcher"),
                    Symbol.intern(null, "galvotor.inventory-client"), Symbol.intern(null, "galvotor.classifier-client"),
                    Symbol.intern(null, "galvotor.activity-reporter"));
        } finally {
            Var.popThreadBindings();
        }
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }
}
