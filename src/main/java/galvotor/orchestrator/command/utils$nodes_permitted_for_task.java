/*
 * Works out which nodes a user may run a task on and returns a map with :all_nodes, :permitted
 * and, when not every node is allowed, :nodes_permitted. A direct tasks:run:<task> permission
 * grants every node. Otherwise the dumpling ids the user may run are listed from RBAC. Those ids
 * are filtered in the database to the ones that cover the task, and the permitted nodes are then
 * resolved.
 */
package galvotor.orchestrator.command;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Var;

public final class utils$nodes_permitted_for_task extends AFunction {
    public static final Var isPermittedVar = RT.var("galvotor.rbac-client", "is-permitted?");
    public static final Var listPermittedVar = RT.var("galvotor.rbac-client", "list-permitted");
    public static final Var findPermittedDumplingIdsForTaskVar = RT.var("galvotor.orchestrator.dumplings", "find-permitted-dumpling-ids-for-task");
    public static final Var findPermittedNodesVar = RT.var("galvotor.orchestrator.dumplings", "find-permitted-nodes");
    public static final Keyword rbacTkServiceKeyword = RT.keyword(null, "rbac-tk-service");
    public static final Keyword databaseKeyword = RT.keyword(null, "database");
    public static final Keyword allNodesKeyword = RT.keyword(null, "all_nodes");
    public static final Keyword permittedKeyword = RT.keyword(null, "permitted");
    public static final Keyword nodesPermittedKeyword = RT.keyword(null, "nodes_permitted");

    public static Object invokeStatic(Object task, Object config, Object user, Object token) {
        Object rbacTkService = RT.get(config, rbacTkServiceKeyword);
        // Example: task "package" checks the permission string "tasks:run:package"; a true answer
        // skips the remaining RBAC and database calls.
        if (RT.booleanCast(((IFn) isPermittedVar.getRawRoot()).invoke(rbacTkService, user, "tasks:run:" + task))) {
            return RT.mapUniqueKeys(allNodesKeyword, true, permittedKeyword, true);
        }
        // When a token is given, it replaces the user object for the listing call; a nil token
        // falls back to the user.
        Object ids = ((IFn) listPermittedVar.getRawRoot()).invoke(rbacTkService, token == null ? user : token, "dumplings", "run");
        // If no permitted dumpling covers this task, the result is :permitted false with an empty
        // node vector, and find-permitted-nodes is never called.
        if (RT.seq(((IFn) findPermittedDumplingIdsForTaskVar.getRawRoot()).invoke(RT.get(config, databaseKeyword), task, ids)) == null) {
            return RT.mapUniqueKeys(allNodesKeyword, false, permittedKeyword, false, nodesPermittedKeyword, PersistentVector.EMPTY);
        }
        // find-permitted-nodes receives the full config and the whole id list from RBAC, not the
        // subset found to cover the task.
        return RT.mapUniqueKeys(allNodesKeyword, false, permittedKeyword, true,
                nodesPermittedKeyword, ((IFn) findPermittedNodesVar.getRawRoot()).invoke(config, task, ids));
    }

    @Override
    public Object invoke(Object task, Object config, Object user, Object token) {
        return invokeStatic(task, config, user, token);
    }
}
