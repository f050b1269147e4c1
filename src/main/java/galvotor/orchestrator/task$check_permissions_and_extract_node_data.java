/*
 * Resolves which nodes a task run targets and checks that the user may run it there. Node names
 * come from one source, in order of precedence: a PuppetDB query, a classifier node group, or the
 * explicit nodes list in the scope. The task permission result is then fed into the node
 * permission check, whose result is returned under nodes.
 */
package galvotor.orchestrator;

import clojure.lang.AFunction;
import clojure.lang.ExceptionInfo;
import clojure.lang.IFn;
import clojure.lang.IPersistentVector;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Var;

public final class task$check_permissions_and_extract_node_data extends AFunction {
    public static final Var groupNodesVar = RT.var("galvotor.classifier-client", "group-nodes");
    public static final Var unknownNodeGroupVar = RT.var("galvotor.orchestrator.errors", "unknown-node-group");
    public static final Var taskPermissionCheckVar = RT.var("galvotor.orchestrator.command.utils", "task-permission-check!");
    public static final Var nodesPermittedCheckVar = RT.var("galvotor.orchestrator.command.utils", "nodes-permitted-check!");
    public static final Keyword nodesKeyword = RT.keyword(null, "nodes");
    public static final Keyword taskKeyword = RT.keyword(null, "task");
    public static final Keyword scopeKeyword = RT.keyword(null, "scope");
    public static final Keyword queryKeyword = RT.keyword(null, "query");
    public static final Keyword nodeGroupKeyword = RT.keyword(null, "node_group");
    public static final Keyword puppetdbClientKeyword = RT.keyword(null, "puppetdb-client");
    public static final Keyword classifierServiceKeyword = RT.keyword(null, "classifier-service");

    public static Object invokeStatic(Object config, Object user, Object options, Object request) {
        Object task = RT.get(options, taskKeyword);
        Object scope = RT.get(options, scopeKeyword);
        Object query = RT.get(scope, queryKeyword);
        Object group = RT.get(scope, nodeGroupKeyword);
        Object nodes = RT.get(scope, nodesKeyword);
        // A query wins even when node_group or nodes are also given. The rows come from the v4
        // query endpoint and are read with the string key certname, not a keyword.
        if (query != null) {
            IPersistentVector certnames = PersistentVector.EMPTY;
            PuppetDBClientImpl puppetdb = (PuppetDBClientImpl) RT.get(config, puppetdbClientKeyword);
            for (ISeq s = RT.seq(puppetdb.makeQuery(query, "v4")); s != null; s = s.next()) {
                // cons on a vector appends, so the certnames keep the order PuppetDB returned them
                // in.
                certnames = certnames.cons(RT.get(s.first(), "certname"));
            }
            nodes = certnames;
        } else if (group != null) {
            nodes = ((IFn) groupNodesVar.getRawRoot()).invoke(RT.get(config, classifierServiceKeyword), group);
            // group-nodes returning nil means the group is unknown, which is thrown as an error.
            // An empty group is not nil and goes on to the permission check.
            if (nodes == null) {
                throw (ExceptionInfo) ((IFn) unknownNodeGroupVar.getRawRoot()).invoke(group);
            }
        }
        // The task-level check runs first, and its result is passed into the node check. If the
        // scope names no source, nodes is still null when it is passed.
        Object permitted = ((IFn) taskPermissionCheckVar.getRawRoot()).invoke(config, user, task);
        return RT.mapUniqueKeys(nodesKeyword, ((IFn) nodesPermittedCheckVar.getRawRoot()).invoke(user, task, nodes, permitted));
    }

    /**
     * The three-argument form passes null for request.
     */
    public static Object invokeStatic(Object config, Object user, Object options) {
        return invokeStatic(config, user, options, null);
    }

    @Override
    public Object invoke(Object config, Object user, Object options, Object request) {
        return invokeStatic(config, user, options, request);
    }

    @Override
    public Object invoke(Object config, Object user, Object options) {
        return invokeStatic(config, user, options);
    }
}
