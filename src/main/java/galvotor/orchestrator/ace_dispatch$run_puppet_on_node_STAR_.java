/*
 * Runs a catalog on one node through the ace client and returns a map describing the outcome. It
 * first looks up the node's connection information in the inventory; with none, it returns a
 * failed result without contacting ace. Otherwise it builds a request from the target, a compiler
 * section and a noop flag. It then calls execute-catalog with the given timeout and maps the
 * response's status onto the result's state.
 */
package galvotor.orchestrator;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

import java.util.UUID;

public final class ace_dispatch$run_puppet_on_node_STAR_ extends AFunction {
    public static final Var connectionInfoVar = RT.var("galvotor.inventory-client", "connection-info");
    public static final Var executeCatalogVar = RT.var("galvotor.ace-client", "execute-catalog");
    public static final Keyword nodeKeyword = RT.keyword(null, "node");
    public static final Keyword stateKeyword = RT.keyword(null, "state");
    public static final Keyword errorKeyword = RT.keyword(null, "error");
    public static final Keyword targetKeyword = RT.keyword(null, "target");
    public static final Keyword compilerKeyword = RT.keyword(null, "compiler");
    public static final Keyword certnameKeyword = RT.keyword(null, "certname");
    public static final Keyword environmentKeyword = RT.keyword(null, "environment");
    public static final Keyword transactionUuidKeyword = RT.keyword(null, "transaction_uuid");
    public static final Keyword jobIdKeyword = RT.keyword(null, "job_id");
    public static final Keyword noopKeyword = RT.keyword(null, "noop");
    public static final Keyword statusKeyword = RT.keyword(null, "status");
    public static final Keyword resultKeyword = RT.keyword(null, "result");

    public static Object invokeStatic(Object ace, Object inventory, Object node, Object jobId, Object options, Object timeout) {
        // A nil result from connection-info marks a node the inventory cannot reach, and the next
        // check turns it into a failed result.
        Object target = ((IFn) connectionInfoVar.getRawRoot()).invoke(inventory, node);
        // Example: node "web1" with no inventory entry yields {:node "web1" :state "failed" :error
        // "No connection information for node web1"}.
        if (target == null) {
            return RT.mapUniqueKeys(nodeKeyword, node, stateKeyword, "failed",
                    errorKeyword, "No connection information for node " + node);
        }
        // Each call sends a fresh random UUID as transaction_uuid. job_id goes through
        // String.valueOf, so a nil jobId is sent as "null". noop is coerced with booleanCast, so a
        // missing option becomes false.
        Object response = ((IFn) executeCatalogVar.getRawRoot()).invoke(ace, RT.mapUniqueKeys(
                targetKeyword, target,
                compilerKeyword, RT.mapUniqueKeys(certnameKeyword, node,
                        environmentKeyword, RT.get(options, environmentKeyword),
                        transactionUuidKeyword, UUID.randomUUID().toString(),
                        jobIdKeyword, String.valueOf(jobId)),
                noopKeyword, RT.booleanCast(RT.get(options, noopKeyword))), timeout);
        // Only a response whose :status is exactly the string "failed" gives state "failed"; any
        // other status, including nil, gives "finished". The whole response is kept under :result.
        return RT.mapUniqueKeys(nodeKeyword, node,
                stateKeyword, "failed".equals(RT.get(response, statusKeyword)) ? "failed" : "finished",
                resultKeyword, response);
    }

    @Override
    public Object invoke(Object ace, Object inventory, Object node, Object jobId, Object options, Object timeout) {
        return invokeStatic(ace, inventory, node, jobId, options, timeout);
    }
}
