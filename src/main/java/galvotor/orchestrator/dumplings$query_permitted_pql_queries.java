/*
 * Returns the distinct pql query strings of the given dumplings that are linked to the given task
 * or to all tasks. Dumplings without a query are left out.
 */
package galvotor.orchestrator;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

public final class dumplings$query_permitted_pql_queries extends AFunction {
    public static final Var queryVar = RT.var("clojure.java.jdbc", "query");
    public static final Var intoArrayVar = RT.var("clojure.core", "into-array");
    public static final Var mapVar = RT.var("clojure.core", "map");
    public static final Var strVar = RT.var("clojure.core", "str");
    public static final Keyword rowFnKeyword = RT.keyword(null, "row-fn");
    public static final Keyword pqlQueryKeyword = RT.keyword(null, "pql_query");

    public static Object invokeStatic(Object database, Object task, Object permittedDumplingIds) {
        // Ids are stringified into a String[] so the SQL can cast the single parameter to int[].
        Object ids = ((IFn) intoArrayVar.getRawRoot()).invoke(String.class, ((IFn) mapVar.getRawRoot()).invoke(strVar.getRawRoot(), permittedDumplingIds));
        // The IS NOT NULL condition keeps nil out of the result, so the caller that runs each
        // query never receives nil, and :row-fn makes the result plain strings.
        return ((IFn) queryVar.getRawRoot()).invoke(database, RT.vector("SELECT DISTINCT d.pql_query FROM dumplings d JOIN dumplings_tasks dt ON dt.dumpling_id = d.id"
                + " WHERE d.id = ANY(?::int[]) AND (dt.task = ? OR dt.all_tasks) AND d.pql_query IS NOT NULL", ids, task),
                RT.mapUniqueKeys(rowFnKeyword, pqlQueryKeyword));
    }

    @Override
    public Object invoke(Object database, Object task, Object permittedDumplingIds) {
        return invokeStatic(database, task, permittedDumplingIds);
    }
}
