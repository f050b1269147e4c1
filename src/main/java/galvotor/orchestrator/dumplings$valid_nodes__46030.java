/*
 * Checks a nodes value taken from a request body and returns a Boolean.
 */
package galvotor.orchestrator;

import clojure.lang.AFunction;
import clojure.lang.ISeq;
import clojure.lang.RT;
import clojure.lang.Sequential;

public final class dumplings$valid_nodes__46030 extends AFunction {
    public static Object invokeStatic(Object value) {
        // A nil value passes.
        if (value == null) {
            return Boolean.TRUE;
        }
        // Only sequential collections qualify, so a set or a bare string fails even though it is
        // made of strings.
        if (!(value instanceof Sequential)) {
            return Boolean.FALSE;
        }
        // Every element must be a String; an empty vector passes.
        for (ISeq s = RT.seq(value); s != null; s = s.next()) {
            if (!(s.first() instanceof String)) {
                return Boolean.FALSE;
            }
        }
        return Boolean.TRUE;
    }

    @Override
    public Object invoke(Object value) {
        return invokeStatic(value);
    }
}
