/*
 * Returns the distinct node group ids linked to any of the given dumplings. Only dumplings that
 * dumplings_tasks links to the given task or to all tasks are counted.
 */
package galvotor.orchestrator;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

public final class dumplings$query_permitted_node_groups extends AFunction {
    public static final Var queryVar = RT.var("clojure.java.jdbc", "query");
    public static final Var intoArrayVar = RT.var("clojure.core", "into-array");
    public static final Var mapVar = RT.var("clojure.core", "map");
    public static final Var strVar = RT.var("clojure.core", "str");
    public static final Keyword rowFnKeyword = RT.keyword(null, "row-fn");
    public static final Keyword nodeGroupIdKeyword = RT.keyword(null, "node_group_id");

    public static Object invokeStatic(Object database, Object task, Object permittedDumplingIds) {
        // Ids become a String[] bound as one parameter and cast to int[] in the SQL, so any number
        // of ids uses a single placeholder.
        Object ids = ((IFn) intoArrayVar.getRawRoot()).invoke(String.class, ((IFn) mapVar.getRawRoot()).invoke(strVar.getRawRoot(), permittedDumplingIds));
        // The join with dumplings_tasks applies the task filter to each dumpling, and :row-fn
        // reduces each row to its node_group_id.
        return ((IFn) queryVar.getRawRoot()).invoke(database, RT.vector("SELECT DISTINCT dng.node_group_id FROM dumplings_node_groups dng JOIN dumplings_tasks dt ON dt.dumpling_id = dng.dumpling_id"
                + " WHERE dng.dumpling_id = ANY(?::int[]) AND (dt.task = ? OR dt.all_tasks)", ids, task),
                RT.mapUniqueKeys(rowFnKeyword, nodeGroupIdKeyword));
    }

    @Override
    public Object invoke(Object database, Object task, Object permittedDumplingIds) {
        return invokeStatic(database, task, permittedDumplingIds);
    }
}
