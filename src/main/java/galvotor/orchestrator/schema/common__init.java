/*
 * Loads the galvotor.orchestrator.schema.common namespace when this class is initialised. The
 * static block first resolves every var and symbol, then runs load under a pushed namespace and
 * class-loader binding. Load switches into the namespace, refers clojure.core, requires
 * schema.core and defines PosInt as a schema.core pred over pos-int?.
 */
package galvotor.orchestrator.schema;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

public class common__init {
    public static Var inNsVar;
    public static Var referVar;
    public static Var requireVar;
    public static AFn nsSymbol;
    public static AFn clojureCoreSymbol;
    public static AFn schemaCoreSymbol;
    public static Var posIntVar;
    public static Var predVar;
    public static Var posIntQVar;

    static {
        // __init0 must run first, because load dereferences the vars it assigns; without it load
        // would hit null fields.
        __init0();
        // Pushing the namespace and loader bindings makes the in-ns call inside load change only a
        // thread binding. The finally block pops them even if load throws.
        clojure.lang.Compiler.pushNSandLoader(RT.classForName("galvotor.orchestrator.schema.common__init").getClassLoader());
        try {
            load();
        } finally {
            Var.popThreadBindings();
        }
    }

    public static void load() {
        ((IFn) inNsVar.getRawRoot()).invoke(nsSymbol);
        ((IFn) referVar.getRawRoot()).invoke(clojureCoreSymbol);
        ((IFn) requireVar.getRawRoot()).invoke(schemaCoreSymbol);
        // The require of schema.core must come before this line so that pred has a root value.
        // PosInt then becomes a schema accepting positive integers, so 3 passes while 0 and -1
        // fail.
        posIntVar.bindRoot(((IFn) predVar.getRawRoot()).invoke(posIntQVar.getRawRoot()));
    }

    public static void __init0() {
        inNsVar = RT.var("clojure.core", "in-ns");
        referVar = RT.var("clojure.core", "refer");
        requireVar = RT.var("clojure.core", "require");
        nsSymbol = Symbol.intern(null, "galvotor.orchestrator.schema.common");
        clojureCoreSymbol = Symbol.intern(null, "clojure.core");
        schemaCoreSymbol = Symbol.intern(null, "schema.core");
        posIntVar = RT.var("galvotor.orchestrator.schema.common", "PosInt");
        predVar = RT.var("schema.core", "pred");
        posIntQVar = RT.var("clojure.core", "pos-int?");
    }
}
