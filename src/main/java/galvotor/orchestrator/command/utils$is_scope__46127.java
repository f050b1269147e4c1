/*
 * Checks a scope with schema.core/check against the root value of the scope-schema var, where a
 * nil result from check means the value conforms.
 */
package galvotor.orchestrator.command;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

public final class utils$is_scope__46127 extends AFunction {
    public static final Var checkVar = RT.var("schema.core", "check");
    public static final Var scopeSchemaVar = RT.var("galvotor.orchestrator.command.utils", "scope-schema");

    public static Object invokeStatic(Object scope) {
        // nil passes. Any other value must both conform and have exactly one entry, so a
        // conforming scope with two keys is rejected.
        return scope == null || ((IFn) checkVar.getRawRoot()).invoke(scopeSchemaVar.getRawRoot(), scope) == null && RT.count(scope) == 1;
    }

    @Override
    public Object invoke(Object scope) {
        return invokeStatic(scope);
    }
}
