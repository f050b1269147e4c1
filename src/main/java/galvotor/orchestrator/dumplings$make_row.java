/*
 * Builds one link-table row by mapping :dumpling_id to the id and the given column keyword to the
 * item, so item "web", id 5 and key :node give {:dumpling_id 5 :node "web"}.
 */
package galvotor.orchestrator;

import clojure.lang.AFunction;
import clojure.lang.Keyword;
import clojure.lang.RT;

public final class dumplings$make_row extends AFunction {
    public static final Keyword dumplingIdKeyword = RT.keyword(null, "dumpling_id");

    public static Object invokeStatic(Object item, Object id, Object key) {
        return RT.map(dumplingIdKeyword, id, key, item);
    }

    @Override
    public Object invoke(Object item, Object id, Object key) {
        return invokeStatic(item, id, key);
    }
}
