/*
 * Pulls the default values out of a task's parameter metadata and returns a map from parameter
 * name to its default.
 */
package galvotor.orchestrator;

import clojure.lang.AFunction;
import clojure.lang.IMapEntry;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.PersistentArrayMap;
import clojure.lang.RT;

public final class task$get_parameters_with_defaults extends AFunction {
    public static final Keyword defaultKeyword = RT.keyword(null, "default");

    public static Object invokeStatic(Object taskDataParameters) {
        Object defaults = PersistentArrayMap.EMPTY;
        for (ISeq s = RT.seq(taskDataParameters); s != null; s = s.next()) {
            IMapEntry e = (IMapEntry) s.first();
            // contains is used rather than a non-null get, so a parameter whose default is
            // explicitly nil still appears with nil. For example, {a {default 1}, b {type x}}
            // gives {a 1}, and a null input gives an empty map.
            if (RT.booleanCast(RT.contains(e.val(), defaultKeyword))) {
                defaults = RT.assoc(defaults, e.key(), RT.get(e.val(), defaultKeyword));
            }
        }
        return defaults;
    }

    @Override
    public Object invoke(Object taskDataParameters) {
        return invokeStatic(taskDataParameters);
    }
}
