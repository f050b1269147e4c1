package galvotor.orchestrator;

import clojure.java.api.Clojure;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

/** Runs Clojure code for the tests: each piece starts with the ns form of its test. */
public final class TestSupport {
    private static final IFn LOAD_STRING = Clojure.var("clojure.core", "load-string");

    public static Object clj(String code) {
        Var.pushThreadBindings(RT.mapUniqueKeys(RT.CURRENT_NS, RT.CURRENT_NS.deref()));
        try {
            return LOAD_STRING.invoke(code);
        } finally {
            Var.popThreadBindings();
        }
    }
}
