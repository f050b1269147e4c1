/*
 * Validates node groups with the node rule by delegating to valid-nodes, so nil or a sequential
 * collection of strings passes and anything else fails.
 */
package galvotor.orchestrator;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

public final class dumplings$valid_node_groups__46032 extends AFunction {
    public static final Var validNodesVar = RT.var("galvotor.orchestrator.dumplings", "valid-nodes");

    public static Object invokeStatic(Object value) {
        return ((IFn) validNodesVar.getRawRoot()).invoke(value);
    }

    @Override
    public Object invoke(Object value) {
        return invokeStatic(value);
    }
}
