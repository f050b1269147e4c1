/*
 * Validates a collection of targets by checking it against a one-element schema built from
 * target-schema.
 */
package galvotor.orchestrator.command;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Tuple;
import clojure.lang.Var;

public final class utils$is_targets__46132 extends AFunction {
    public static final Var checkVar = RT.var("schema.core", "check");
    public static final Var targetSchemaVar = RT.var("galvotor.orchestrator.command.utils", "target-schema");

    public static Object invokeStatic(Object targets) {
        // Wrapping the schema in a one-element vector makes schema.core check the value as a
        // sequence in which every element must match target-schema. A nil targets value skips the
        // check and passes.
        return targets == null || ((IFn) checkVar.getRawRoot()).invoke(Tuple.create(targetSchemaVar.getRawRoot()), targets) == null;
    }

    @Override
    public Object invoke(Object targets) {
        return invokeStatic(targets);
    }
}
