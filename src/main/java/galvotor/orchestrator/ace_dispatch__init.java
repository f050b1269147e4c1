/*
 * Loads a Clojure namespace from Java when this class is first initialized. The static block fills
 * the static fields, pushes thread bindings, runs load, and always pops the bindings afterwards.
 * load switches into the namespace, then invokes its form objects in a fixed order, binding
 * run-puppet-on-node* partway through.
 */
package galvotor.orchestrator;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.LockingTransaction;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Var;

import java.util.Arrays;
import java.util.concurrent.Callable;

public class ace_dispatch__init {
    public static Var inNsVar;

    public static AFn namespaceSymbol;

    public static AFn clojureCoreSymbol;

    public static Var runPuppetOnNodeVar;

    public static AFn runPuppetOnNodeMeta;

    /**
     * Throws any Throwable unchecked by casting it to an inferred type parameter, so load needs no
     * throws clause; the return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T {
        throw (T) x;
    }

    public static void load() {
        try {
            ((IFn) inNsVar.getRawRoot()).invoke(namespaceSymbol);
            ((IFn) (new ace_dispatch$loading__6789__auto____50373())).invoke();
            // Register the namespace unless it is clojure.core itself
            if(!(((Symbol)namespaceSymbol).equals(clojureCoreSymbol)))
                LockingTransaction.runInTransaction((Callable) (new ace_dispatch$fn__50375()));
            ((IFn) (new ace_dispatch$fn__50386())).invoke();
            ((IFn) (new ace_dispatch$fn__50411())).invoke();
            // Metadata is attached before the root is bound, and the last form is invoked only
            // after both steps.
            runPuppetOnNodeVar.setMeta((IPersistentMap) runPuppetOnNodeMeta);
            runPuppetOnNodeVar.bindRoot(new ace_dispatch$run_puppet_on_node_STAR_());
            ((IFn) (new ace_dispatch$fn__50436())).invoke();
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    public static void __init0() {
        // in-ns is invoked first in load, so every later form runs with this namespace current.
        inNsVar = (Var) RT.var("clojure.core", "in-ns");
        namespaceSymbol = (AFn) Symbol.intern(null, "galvotor.orchestrator.ace-dispatch");
        clojureCoreSymbol = (AFn) Symbol.intern(null, "clojure.core");
        runPuppetOnNodeVar = (Var) RT.var("galvotor.orchestrator.ace-dispatch", "run-puppet-on-node*");
        // One six-argument arglist, plus the source line, column and file.
        runPuppetOnNodeMeta = (AFn) RT.map( RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList( Tuple.create( Symbol.intern(null, "ace-client"), Symbol.intern(null, "inventory-service"), Symbol.intern(null, "node"), Symbol.intern(null, "job-id"), Symbol.intern(null, "options"), Symbol.intern(null, "timeout") ) ) ), RT.keyword(null, "line"), 43, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/orchestrator/ace_dispatch.clj");
    }

    static {
        __init0();
        // The try/finally pairs this push with popThreadBindings, so the bindings are removed even
        // when load throws.
        clojure.lang.Compiler.pushNSandLoader(RT.classForName("galvotor.orchestrator.ace_dispatch__init").getClassLoader());
        try {
            load();
        } finally {
            Var.popThreadBindings();
        }
    }

}
