/*
 * Accepts nil or one of the four status strings new, running, finished and failed. Matching is by
 * set membership, so "Failed" or a keyword fails.
 */
package galvotor.orchestrator.command;

import clojure.lang.AFunction;
import clojure.lang.IPersistentSet;
import clojure.lang.RT;

public final class utils$valid_status__46151 extends AFunction {
    public static final IPersistentSet statusesSet = RT.set("new", "running", "finished", "failed");

    public static Object invokeStatic(Object status) {
        return status == null || statusesSet.contains(status);
    }

    @Override
    public Object invoke(Object status) {
        return invokeStatic(status);
    }
}
