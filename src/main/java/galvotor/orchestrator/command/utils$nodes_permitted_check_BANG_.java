/*
 * Narrows a requested node list to the nodes a user may run a task on, or fails with a
 * not-permitted error. A nil permittedNodes means no restriction, and the nodes come back
 * unchanged. Otherwise the requested nodes found in permittedNodes are kept in their original
 * order. If none remain, an ExceptionInfo of kind :galvotor.orchestrator/not-permitted is thrown.
 */
package galvotor.orchestrator.command;

import clojure.lang.AFunction;
import clojure.lang.ExceptionInfo;
import clojure.lang.ISeq;
import clojure.lang.ITransientCollection;
import clojure.lang.Keyword;
import clojure.lang.PersistentVector;
import clojure.lang.RT;

public final class utils$nodes_permitted_check_BANG_ extends AFunction {
    public static final Keyword kindKeyword = RT.keyword(null, "kind");
    public static final Keyword notPermittedKeyword = RT.keyword("galvotor.orchestrator", "not-permitted");
    public static final Keyword msgKeyword = RT.keyword(null, "msg");
    public static final Keyword detailsKeyword = RT.keyword(null, "details");
    public static final Keyword loginKeyword = RT.keyword(null, "login");
    public static final Keyword taskKeyword = RT.keyword(null, "task");
    public static final Keyword nodesKeyword = RT.keyword(null, "nodes");

    public static Object invokeStatic(Object user, Object task, Object nodes, Object permittedNodes) {
        // nil stands for unrestricted access here, unlike an empty collection, which permits
        // nothing.
        if (permittedNodes == null) {
            return nodes;
        }
        ITransientCollection permitted = PersistentVector.EMPTY.asTransient();
        for (ISeq s = RT.seq(nodes); s != null; s = s.next()) {
            // RT.contains checks keys, so a set of node names works as permittedNodes. A node
            // listed twice in nodes is kept twice.
            if (RT.booleanCast(RT.contains(permittedNodes, s.first()))) {
                permitted = permitted.conj(s.first());
            }
        }
        // Example: nodes [a b c] with permitted #{b} returns [b]. With permitted #{x}, or with an
        // empty nodes list, nothing is kept and the error below lists every requested node.
        if (RT.count(permitted) > 0) {
            return permitted.persistent();
        }
        Object login = RT.get(user, loginKeyword);
        String msg = "User '" + login + "' may not run the task '" + task + "' on the nodes " + nodes + ".";
        throw new ExceptionInfo(msg, RT.mapUniqueKeys(kindKeyword, notPermittedKeyword, msgKeyword, msg,
                detailsKeyword, RT.mapUniqueKeys(loginKeyword, login, taskKeyword, task, nodesKeyword, nodes)));
    }

    @Override
    public Object invoke(Object user, Object task, Object nodes, Object permittedNodes) {
        return invokeStatic(user, task, nodes, permittedNodes);
    }
}
