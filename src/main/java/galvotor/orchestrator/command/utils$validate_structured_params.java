/*
 * Checks that each value of the params map is itself a map with a :value key, which may hold nil,
 * and a String under :type. It returns false at the first value that fails and true otherwise,
 * including for an empty or nil map.
 */
package galvotor.orchestrator.command;

import clojure.lang.AFunction;
import clojure.lang.IPersistentMap;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.RT;

public final class utils$validate_structured_params extends AFunction {
    public static final Keyword valueKeyword = RT.keyword(null, "value");
    public static final Keyword typeKeyword = RT.keyword(null, "type");

    public static Object invokeStatic(Object params) {
        for (ISeq s = RT.vals(params); s != null; s = s.next()) {
            if (!(s.first() instanceof IPersistentMap m && m.containsKey(valueKeyword) && m.valAt(typeKeyword) instanceof String)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public Object invoke(Object params) {
        return invokeStatic(params);
    }
}
