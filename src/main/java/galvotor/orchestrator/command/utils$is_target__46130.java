/*
 * Tests a single target against the root value of the target-schema var using schema.core/check.
 */
package galvotor.orchestrator.command;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

public final class utils$is_target__46130 extends AFunction {
    public static final Var checkVar = RT.var("schema.core", "check");
    public static final Var targetSchemaVar = RT.var("galvotor.orchestrator.command.utils", "target-schema");

    public static Object invokeStatic(Object target) {
        // check returns nil when the value conforms and an error description otherwise, so nil
        // here means valid. A nil target is accepted without any check.
        return target == null || ((IFn) checkVar.getRawRoot()).invoke(targetSchemaVar.getRawRoot(), target) == null;
    }

    @Override
    public Object invoke(Object target) {
        return invokeStatic(target);
    }
}
