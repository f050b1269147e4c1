/*
 * Extends valid-environment so that blank strings pass as well.
 */
package galvotor.orchestrator.command;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

public final class utils$valid_or_blank_environment__46144 extends AFunction {
    public static final Var validEnvironmentVar = RT.var("galvotor.orchestrator.command.utils", "valid-environment");

    public static Object invokeStatic(Object environment) {
        // isBlank is tested first, so "" or "  " passes without calling valid-environment. Values
        // that are neither nil nor strings fail.
        return environment == null || environment instanceof String s
                && (s.isBlank() || RT.booleanCast(((IFn) validEnvironmentVar.getRawRoot()).invoke(s)));
    }

    @Override
    public Object invoke(Object environment) {
        return invokeStatic(environment);
    }
}
