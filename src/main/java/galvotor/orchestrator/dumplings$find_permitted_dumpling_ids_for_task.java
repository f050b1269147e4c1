/*
 * Returns the distinct dumpling ids, out of the given ones, that dumplings_tasks links either to
 * the given task or to all tasks.
 */
package galvotor.orchestrator;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

public final class dumplings$find_permitted_dumpling_ids_for_task extends AFunction {
    public static final Var queryVar = RT.var("clojure.java.jdbc", "query");
    public static final Var intoArrayVar = RT.var("clojure.core", "into-array");
    public static final Var mapVar = RT.var("clojure.core", "map");
    public static final Var strVar = RT.var("clojure.core", "str");
    public static final Keyword rowFnKeyword = RT.keyword(null, "row-fn");
    public static final Keyword dumplingIdKeyword = RT.keyword(null, "dumpling_id");

    public static Object invokeStatic(Object database, Object task, Object permittedDumplingIds) {
        // Ids are turned into strings and packed into a String[] so that JDBC can bind them as one
        // array parameter, which the SQL casts to int[]; ids [3 7] become {"3","7"}.
        Object ids = ((IFn) intoArrayVar.getRawRoot()).invoke(String.class, ((IFn) mapVar.getRawRoot()).invoke(strVar.getRawRoot(), permittedDumplingIds));
        // :row-fn :dumpling_id reduces each row to its id, so the result is a sequence of ids
        // rather than maps; an empty id list matches no rows.
        return ((IFn) queryVar.getRawRoot()).invoke(database, RT.vector("SELECT DISTINCT dumpling_id FROM dumplings_tasks WHERE dumpling_id = ANY(?::int[]) AND (task = ? OR all_tasks)", ids, task),
                RT.mapUniqueKeys(rowFnKeyword, dumplingIdKeyword));
    }

    @Override
    public Object invoke(Object database, Object task, Object permittedDumplingIds) {
        return invokeStatic(database, task, permittedDumplingIds);
    }
}
