/*
 * Expands node groups into their member nodes through the client stored under :classifier-service
 * in config. It appends each group's nodes in turn to one vector and keeps nodes that appear in
 * several groups.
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

public final class dumplings$maybe_list_group_nodes extends AFunction {
    public static final Var groupNodesVar = RT.var("galvotor.classifier-client", "group-nodes");
    public static final Var unknownNodeGroupVar = RT.var("galvotor.orchestrator.errors", "unknown-node-group");
    public static final Keyword classifierServiceKeyword = RT.keyword(null, "classifier-service");

    public static Object invokeStatic(Object config, Object permittedNodeGroups) {
        IPersistentVector nodes = PersistentVector.EMPTY;
        for (ISeq s = RT.seq(permittedNodeGroups); s != null; s = s.next()) {
            Object groupNodes = ((IFn) groupNodesVar.getRawRoot()).invoke(RT.get(config, classifierServiceKeyword), s.first());
            // A nil answer means the classifier does not know the group; the error built by
            // unknown-node-group is thrown, which stops the expansion, so no partial list is
            // returned.
            if (groupNodes == null) {
                throw (RuntimeException) ((IFn) unknownNodeGroupVar.getRawRoot()).invoke(s.first());
            }
            for (ISeq n = RT.seq(groupNodes); n != null; n = n.next()) {
                nodes = nodes.cons(n.first());
            }
        }
        return nodes;
    }

    @Override
    public Object invoke(Object config, Object permittedNodeGroups) {
        return invokeStatic(config, permittedNodeGroups);
    }
}
