/*
 * Fetches the name, state and result of every node row belonging to a job, ordered by name,
 * through clojure.java.jdbc/query.
 */
package galvotor.orchestrator.command;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

public final class utils$get_nodes_run extends AFunction {
    public static final Var queryVar = RT.var("clojure.java.jdbc", "query");

    public static Object invokeStatic(Object db, Object jobId) {
        // jobId fills the ? placeholder as a bound parameter instead of being joined into the SQL
        // text.
        return ((IFn) queryVar.getRawRoot()).invoke(db, RT.vector("SELECT name, state, result FROM nodes WHERE job_id = ? ORDER BY name", jobId));
    }

    @Override
    public Object invoke(Object db, Object jobId) {
        return invokeStatic(db, jobId);
    }
}
