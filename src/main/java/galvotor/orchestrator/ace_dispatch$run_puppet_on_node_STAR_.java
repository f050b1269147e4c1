package galvotor.orchestrator;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

import java.util.UUID;

public final class ace_dispatch$run_puppet_on_node_STAR_ extends AFunction {
    public static final Var connectionInfoVar = RT.var("galvotor.inventory-client", "connection-info");
    public static final Var executeCatalogVar = RT.var("galvotor.ace-client", "execute-catalog");

    public static Object invokeStatic(Object ace, Object inventory, Object node, Object jobId, Object options, Object timeout) {
        Object target = ((IFn) connectionInfoVar.getRawRoot()).invoke(inventory, node);
        if (target == null) {
            return RT.mapUniqueKeys(RT.keyword(null, "node"), node, RT.keyword(null, "state"), "failed",
                    RT.keyword(null, "error"), "No connection information for node " + node);
        }
        Object response = ((IFn) executeCatalogVar.getRawRoot()).invoke(ace, RT.mapUniqueKeys(
                RT.keyword(null, "target"), target,
                RT.keyword(null, "compiler"), RT.mapUniqueKeys(RT.keyword(null, "certname"), node,
                        RT.keyword(null, "environment"), RT.get(options, RT.keyword(null, "environment")),
                        RT.keyword(null, "transaction_uuid"), UUID.randomUUID().toString(),
                        RT.keyword(null, "job_id"), String.valueOf(jobId)),
                RT.keyword(null, "noop"), RT.booleanCast(RT.get(options, RT.keyword(null, "noop")))), timeout);
        return RT.mapUniqueKeys(RT.keyword(null, "node"), node,
                RT.keyword(null, "state"), "failed".equals(RT.get(response, RT.keyword(null, "status"))) ? "failed" : "finished",
                RT.keyword(null, "result"), response);
    }

    @Override
    public Object invoke(Object ace, Object inventory, Object node, Object jobId, Object options, Object timeout) {
        return invokeStatic(ace, inventory, node, jobId, options, timeout);
    }
}
