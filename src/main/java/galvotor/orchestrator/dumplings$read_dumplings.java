/*
 * Lists every dumpling by formatting the shared all-dumplings query map to SQL with honeysql,
 * running it and handing the rows to format-dumplings. The request and format string passed along
 * are used to build each :id URL.
 */
package galvotor.orchestrator;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

public final class dumplings$read_dumplings extends AFunction {
    public static final Var queryVar = RT.var("clojure.java.jdbc", "query");
    public static final Var formatVar = RT.var("honeysql.core", "format");
    public static final Var allDumplingsQueryVar = RT.var("galvotor.orchestrator.dumplings", "all-dumplings-query");
    public static final Var formatDumplingsVar = RT.var("galvotor.orchestrator.dumplings", "format-dumplings");

    public static Object invokeStatic(Object db, Object request, Object formatString) {
        // The query map is read from its var on each call, so this listing and read-a-dumpling
        // build on the same current map.
        Object dumplings = ((IFn) queryVar.getRawRoot()).invoke(db, ((IFn) formatVar.getRawRoot()).invoke(allDumplingsQueryVar.getRawRoot()));
        return ((IFn) formatDumplingsVar.getRawRoot()).invoke(dumplings, request, formatString);
    }

    @Override
    public Object invoke(Object db, Object request, Object formatString) {
        return invokeStatic(db, request, formatString);
    }
}
