/*
 * Creates a dumpling and its link rows in one database transaction and returns the new dumpling's
 * id. It writes the dumplings row first to get the id. make-rows then turns the body's tasks,
 * nodes and node_groups lists into rows pointing at that id, and these are inserted into the three
 * link tables.
 */
package galvotor.orchestrator;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IPersistentCollection;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

public final class dumplings$make_dumpling extends AFunction {
    public static final Var dbTransactionVar = RT.var("clojure.java.jdbc", "db-transaction*");
    public static final Var insertMultiVar = RT.var("clojure.java.jdbc", "insert-multi!");
    public static final Var writeDumplingRowVar = RT.var("galvotor.orchestrator.dumplings", "write-dumpling-row");
    public static final Var makeRowsVar = RT.var("galvotor.orchestrator.dumplings", "make-rows");
    public static final Keyword displayNameKeyword = RT.keyword(null, "display_name");
    public static final Keyword tasksKeyword = RT.keyword(null, "tasks");
    public static final Keyword nodesKeyword = RT.keyword(null, "nodes");
    public static final Keyword nodeGroupsKeyword = RT.keyword(null, "node_groups");
    public static final Keyword pqlQueryKeyword = RT.keyword(null, "pql_query");
    public static final Keyword allTasksKeyword = RT.keyword(null, "all_tasks");
    public static final Keyword dumplingIdKeyword = RT.keyword(null, "dumpling_id");
    public static final Keyword taskKeyword = RT.keyword(null, "task");
    public static final Keyword nodeKeyword = RT.keyword(null, "node");
    public static final Keyword nodeGroupIdKeyword = RT.keyword(null, "node_group_id");
    public static final Keyword dumplingsTasksKeyword = RT.keyword(null, "dumplings_tasks");
    public static final Keyword dumplingsNodesKeyword = RT.keyword(null, "dumplings_nodes");
    public static final Keyword dumplingsNodeGroupsKeyword = RT.keyword(null, "dumplings_node_groups");

    public static Object invokeStatic(Object db, Object body, Object request) {
        // db-transaction* runs the function on a transaction connection; if any insert throws, the
        // dumpling row and every link row written before it are rolled back together.
        return ((IFn) dbTransactionVar.getRawRoot()).invoke(db, new AFunction() {
            @Override
            public Object invoke(Object tx) {
                IFn makeRows = (IFn) makeRowsVar.getRawRoot();
                IFn insertMulti = (IFn) insertMultiVar.getRawRoot();
                // The dumpling row has to be written first because every link row needs its
                // generated id.
                Object id = ((IFn) writeDumplingRowVar.getRawRoot()).invoke(tx, RT.get(body, displayNameKeyword), RT.get(body, pqlQueryKeyword));
                Object taskRows = makeRows.invoke(RT.get(body, tasksKeyword), id, taskKeyword);
                // all_tasks is stored as one extra dumplings_tasks row with no task, so tasks [a]
                // with all_tasks for id 5 give [{:dumpling_id 5 :task a} {:dumpling_id 5
                // :all_tasks true}].
                if (RT.booleanCast(RT.get(body, allTasksKeyword))) {
                    taskRows = RT.conj((IPersistentCollection) taskRows, RT.map(dumplingIdKeyword, id, allTasksKeyword, Boolean.TRUE));
                }
                // A missing or empty list makes make-rows return an empty vector for that table.
                insertMulti.invoke(tx, dumplingsTasksKeyword, taskRows);
                insertMulti.invoke(tx, dumplingsNodesKeyword, makeRows.invoke(RT.get(body, nodesKeyword), id, nodeKeyword));
                insertMulti.invoke(tx, dumplingsNodeGroupsKeyword, makeRows.invoke(RT.get(body, nodeGroupsKeyword), id, nodeGroupIdKeyword));
                // The id becomes the result of the transaction and so of the whole call.
                return id;
            }
        });
    }

    @Override
    public Object invoke(Object db, Object body, Object request) {
        return invokeStatic(db, body, request);
    }
}
