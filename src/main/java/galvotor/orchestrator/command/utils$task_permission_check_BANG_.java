/*
 * Enforces task permission for a user and reports how far it reaches. It returns nil when the user
 * may run the task on every node and a set of node names when access is limited to some nodes. In
 * every other case it throws a not-permitted ExceptionInfo. The decision comes from
 * nodes-permitted-for-task, and this code reads that result's three keys in turn.
 */
package galvotor.orchestrator.command;

import clojure.lang.AFunction;
import clojure.lang.ExceptionInfo;
import clojure.lang.IFn;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.PersistentHashSet;
import clojure.lang.RT;
import clojure.lang.Var;

public final class utils$task_permission_check_BANG_ extends AFunction {
    public static final Var nodesPermittedForTaskVar = RT.var("galvotor.orchestrator.command.utils", "nodes-permitted-for-task");
    public static final Keyword allNodesKeyword = RT.keyword(null, "all_nodes");
    public static final Keyword permittedKeyword = RT.keyword(null, "permitted");
    public static final Keyword nodesPermittedKeyword = RT.keyword(null, "nodes_permitted");
    public static final Keyword kindKeyword = RT.keyword(null, "kind");
    public static final Keyword notPermittedKeyword = RT.keyword("galvotor.orchestrator", "not-permitted");
    public static final Keyword msgKeyword = RT.keyword(null, "msg");
    public static final Keyword detailsKeyword = RT.keyword(null, "details");
    public static final Keyword loginKeyword = RT.keyword(null, "login");
    public static final Keyword taskKeyword = RT.keyword(null, "task");

    public static Object invokeStatic(Object config, Object user, Object task) {
        // nil is passed as the token, so the listing inside nodes-permitted-for-task uses the user
        // object.
        Object permitted = ((IFn) nodesPermittedForTaskVar.getRawRoot()).invoke(task, config, user, null);
        if (RT.booleanCast(RT.get(permitted, allNodesKeyword))) {
            return null;
        }
        // RT.seq gives null for a missing or empty node list, so :permitted true with no nodes is
        // handled the same as not permitted and throws.
        ISeq nodes = RT.seq(RT.get(permitted, nodesPermittedKeyword));
        if (RT.booleanCast(RT.get(permitted, permittedKeyword)) && nodes != null) {
            // Duplicate node names collapse in the set. nil for all nodes and a set otherwise
            // match what nodes-permitted-check! takes as its permitted argument.
            return PersistentHashSet.create(nodes);
        }
        Object login = RT.get(user, loginKeyword);
        String msg = "User '" + login + "' may not run the task '" + task + "'.";
        throw new ExceptionInfo(msg, RT.mapUniqueKeys(kindKeyword, notPermittedKeyword, msgKeyword, msg,
                detailsKeyword, RT.mapUniqueKeys(loginKeyword, login, taskKeyword, task)));
    }

    @Override
    public Object invoke(Object config, Object user, Object task) {
        return invokeStatic(config, user, task);
    }
}
