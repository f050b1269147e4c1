/*
 * Turns raw dumpling rows into response maps. In each row, every java.sql.Array column becomes a
 * vector and the all_tasks column is collapsed by resolve-all-tasks. :id is then replaced with a
 * URL built from the request and the dumpling's :name, and the rows are returned as a vector in
 * input order.
 */
package galvotor.orchestrator;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IPersistentVector;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;

import java.sql.Array;
import java.sql.SQLException;
import java.util.Map;

public final class dumplings$format_dumplings extends AFunction {
    public static final Var resolveAllTasksVar = RT.var("galvotor.orchestrator.dumplings", "resolve-all-tasks");
    public static final Var nameVar = RT.var("clojure.core", "name");
    public static final Keyword schemeKeyword = RT.keyword(null, "scheme");
    public static final Keyword serverNameKeyword = RT.keyword(null, "server-name");
    public static final Keyword serverPortKeyword = RT.keyword(null, "server-port");
    public static final Keyword idKeyword = RT.keyword(null, "id");
    public static final Keyword nameKeyword = RT.keyword(null, "name");

    public static Object invokeStatic(Object dumplings, Object request, Object formatString) {
        String baseUrl = ((IFn) nameVar.getRawRoot()).invoke(RT.get(request, schemeKeyword)) + "://"
                + RT.get(request, serverNameKeyword) + ":" + RT.get(request, serverPortKeyword);
        IPersistentVector result = PersistentVector.EMPTY;
        try {
            for (ISeq s = RT.seq(dumplings); s != null; s = s.next()) {
                Object dumpling = s.first();
                // The loop walks the original row's entries while assoc builds a new map, so
                // replacing values does not disturb the iteration.
                for (ISeq e = RT.seq(dumpling); e != null; e = e.next()) {
                    Map.Entry entry = (Map.Entry) e.first();
                    if (entry.getValue() instanceof Array) {
                        dumpling = RT.assoc(dumpling, entry.getKey(), RT.vector((Object[]) ((Array) entry.getValue()).getArray()));
                    }
                }
                dumpling = ((IFn) resolveAllTasksVar.getRawRoot()).invoke(dumpling);
                result = result.cons(RT.assoc(dumpling, idKeyword, String.format((String) formatString, baseUrl, RT.get(dumpling, nameKeyword))));
            }
        } catch (SQLException e) {
            // getArray declares SQLException, and it is rethrown as is without being wrapped or
            // declared.
            throw Util.sneakyThrow(e);
        }
        return result;
    }

    @Override
    public Object invoke(Object dumplings, Object request, Object formatString) {
        return invokeStatic(dumplings, request, formatString);
    }
}
