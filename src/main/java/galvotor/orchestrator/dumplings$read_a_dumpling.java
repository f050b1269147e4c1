/*
 * Loads one dumpling by id in the same shape the listing uses. It narrows the shared all-dumplings
 * query map with a where clause on d.id, formats it to SQL with honeysql and runs it. The rows
 * then pass through format-dumplings, and the first result is kept.
 */
package galvotor.orchestrator;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Tuple;
import clojure.lang.Var;

public final class dumplings$read_a_dumpling extends AFunction {
    public static final Var queryVar = RT.var("clojure.java.jdbc", "query");
    public static final Var formatVar = RT.var("honeysql.core", "format");
    public static final Var allDumplingsQueryVar = RT.var("galvotor.orchestrator.dumplings", "all-dumplings-query");
    public static final Var formatDumplingsVar = RT.var("galvotor.orchestrator.dumplings", "format-dumplings");
    public static final Var unknownTaskTargetVar = RT.var("galvotor.orchestrator.errors", "unknown-task-target");
    public static final Keyword whereKeyword = RT.keyword(null, "where");
    public static final Keyword equalsKeyword = RT.keyword(null, "=");
    public static final Keyword dIdKeyword = RT.keyword(null, "d.id");

    public static Object invokeStatic(Object db, Object id, Object request, Object formatString) {
        // assoc sets :where outright, so any :where already in the shared query map is replaced
        // rather than combined.
        Object query = RT.assoc(allDumplingsQueryVar.getRawRoot(), whereKeyword, Tuple.create(equalsKeyword, dIdKeyword, id));
        Object dumplings = ((IFn) queryVar.getRawRoot()).invoke(db, ((IFn) formatVar.getRawRoot()).invoke(query));
        // No rows means the id is unknown, and the error from unknown-task-target is thrown
        // instead of returning nil.
        if (RT.seq(dumplings) == null) {
            throw (RuntimeException) ((IFn) unknownTaskTargetVar.getRawRoot()).invoke(id);
        }
        // format-dumplings returns a vector, and first picks its leading formatted map.
        return RT.first(((IFn) formatDumplingsVar.getRawRoot()).invoke(dumplings, request, formatString));
    }

    @Override
    public Object invoke(Object db, Object id, Object request, Object formatString) {
        return invokeStatic(db, id, request, formatString);
    }
}
