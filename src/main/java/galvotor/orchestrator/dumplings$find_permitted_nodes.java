/*
 * Builds the full list of node names that a set of permitted dumplings grants for one task. For
 * the same task and ids it reads three things from the database: directly listed nodes, node
 * groups and pql queries. Groups are expanded into nodes through the classifier client and queries
 * by running them, and then the three lists are joined.
 */
package galvotor.orchestrator;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

public final class dumplings$find_permitted_nodes extends AFunction {
    public static final Var queryPermittedNodesVar = RT.var("galvotor.orchestrator.dumplings", "query-permitted-nodes");
    public static final Var queryPermittedNodeGroupsVar = RT.var("galvotor.orchestrator.dumplings", "query-permitted-node-groups");
    public static final Var queryPermittedPqlQueriesVar = RT.var("galvotor.orchestrator.dumplings", "query-permitted-pql-queries");
    public static final Var maybeListGroupNodesVar = RT.var("galvotor.orchestrator.dumplings", "maybe-list-group-nodes");
    public static final Var maybeListPqlNodesVar = RT.var("galvotor.orchestrator.dumplings", "maybe-list-pql-nodes");
    public static final Var vecVar = RT.var("clojure.core", "vec");
    public static final Var distinctVar = RT.var("clojure.core", "distinct");
    public static final Var concatVar = RT.var("clojure.core", "concat");
    public static final Keyword databaseKeyword = RT.keyword(null, "database");

    public static Object invokeStatic(Object config, Object task, Object permittedDumplingIds) {
        // config must hold :database; the whole config is passed to both expansion steps, which
        // read their own clients from it.
        Object database = RT.get(config, databaseKeyword);
        Object nodes = ((IFn) queryPermittedNodesVar.getRawRoot()).invoke(database, task, permittedDumplingIds);
        Object groups = ((IFn) queryPermittedNodeGroupsVar.getRawRoot()).invoke(database, task, permittedDumplingIds);
        Object queries = ((IFn) queryPermittedPqlQueriesVar.getRawRoot()).invoke(database, task, permittedDumplingIds);
        // concat keeps direct nodes first, then group nodes, then query nodes; distinct keeps the
        // first of any repeats and vec returns a vector, so direct [a b], groups [b c] and queries
        // [] give [a b c].
        return ((IFn) vecVar.getRawRoot()).invoke(((IFn) distinctVar.getRawRoot()).invoke(((IFn) concatVar.getRawRoot()).invoke(nodes,
                ((IFn) maybeListGroupNodesVar.getRawRoot()).invoke(config, groups),
                ((IFn) maybeListPqlNodesVar.getRawRoot()).invoke(config, queries))));
    }

    @Override
    public Object invoke(Object config, Object task, Object permittedDumplingIds) {
        return invokeStatic(config, task, permittedDumplingIds);
    }
}
