/*
 * Adds galvotor.orchestrator.task to clojure.core's loaded-libs set, so later requires treat the
 * namespace as already loaded.
 */
package galvotor.orchestrator;

import clojure.lang.AFn;
import clojure.lang.AFunction;
import clojure.lang.IDeref;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

public final class task$fn__50836 extends AFunction {
    public static final Var commuteVar = RT.var("clojure.core", "commute");
    public static final Var loadedLibsVar = RT.var("clojure.core", "*loaded-libs*");
    public static final Var conjVar = RT.var("clojure.core", "conj");
    public static final AFn nsSymbol = Symbol.intern(null, "galvotor.orchestrator.task");

    public static Object invokeStatic() {
        // commute works only inside a running transaction, so this must be called within one. conj
        // adds the namespace symbol to the set, and a second call leaves the set unchanged.
        return ((IFn) commuteVar.getRawRoot()).invoke(((IDeref) loadedLibsVar).deref(), conjVar.getRawRoot(), nsSymbol);
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }
}
