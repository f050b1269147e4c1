/*
 * Reports which tasks a set of dumplings allows. It returns {:all_tasks true} when any matching
 * row has all_tasks set, and otherwise {:all_tasks false :tasks [...]} with the task names in the
 * query's ascending order.
 */
package galvotor.orchestrator;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IPersistentVector;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Var;

public final class dumplings$find_permitted_tasks extends AFunction {
    public static final Var queryVar = RT.var("clojure.java.jdbc", "query");
    public static final Var intoArrayVar = RT.var("clojure.core", "into-array");
    public static final Var mapVar = RT.var("clojure.core", "map");
    public static final Var strVar = RT.var("clojure.core", "str");
    public static final Keyword allTasksKeyword = RT.keyword(null, "all_tasks");
    public static final Keyword tasksKeyword = RT.keyword(null, "tasks");
    public static final Keyword taskKeyword = RT.keyword(null, "task");

    public static Object invokeStatic(Object database, Object permittedDumplingIds) {
        // Ids are stringified into a String[] so they bind as one parameter cast to int[] in the
        // SQL.
        Object ids = ((IFn) intoArrayVar.getRawRoot()).invoke(String.class, ((IFn) mapVar.getRawRoot()).invoke(strVar.getRawRoot(), permittedDumplingIds));
        IPersistentVector tasks = PersistentVector.EMPTY;
        for (ISeq s = RT.seq(((IFn) queryVar.getRawRoot()).invoke(database,
                RT.vector("SELECT DISTINCT task, all_tasks FROM dumplings_tasks WHERE dumpling_id = ANY(?::int[]) ORDER BY task", ids))); s != null; s = s.next()) {
            // The first row with all_tasks true ends the loop, since that grant covers every task
            // and makes the collected names unnecessary.
            if (Boolean.TRUE.equals(RT.get(s.first(), allTasksKeyword))) {
                return RT.mapUniqueKeys(allTasksKeyword, Boolean.TRUE);
            }
            // Rows that only carry all_tasks have no task, and they are skipped so that nil never
            // enters the list.
            if (RT.get(s.first(), taskKeyword) != null) {
                tasks = tasks.cons(RT.get(s.first(), taskKeyword));
            }
        }
        // Vector cons appends, so the ORDER BY task order is kept; when no rows come back the
        // result is {:all_tasks false :tasks []}.
        return RT.mapUniqueKeys(allTasksKeyword, Boolean.FALSE, tasksKeyword, tasks);
    }

    @Override
    public Object invoke(Object database, Object permittedDumplingIds) {
        return invokeStatic(database, permittedDumplingIds);
    }
}
