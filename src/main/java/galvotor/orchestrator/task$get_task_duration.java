/*
 * Reads from job_status how long a job ran, in seconds, as a Double, or returns null when no
 * duration is recorded.
 */
package galvotor.orchestrator;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

public final class task$get_task_duration extends AFunction {
    public static final Var queryVar = RT.var("clojure.java.jdbc", "query");
    public static final Keyword durationKeyword = RT.keyword(null, "duration");

    public static Object invokeStatic(Object db, Object jobId) {
        // Both preconditions throw AssertionError, so a null db or a non-numeric id such as the
        // string 7 fails before any query runs.
        if (db == null) {
            throw new AssertionError("Assert failed: (some? db)");
        }
        if (!(jobId instanceof Number)) {
            throw new AssertionError("Assert failed: (number? job-id)");
        }
        // Only the running row carries both times. Until execute-task-job stamps exit_time the
        // difference is null, so this returns null. Times 12.5 seconds apart return 12.5.
        Object row = RT.first(((IFn) queryVar.getRawRoot()).invoke(db, RT.vector(
                "SELECT extract(epoch FROM exit_time - entry_time) AS duration FROM job_status WHERE job_id = ? AND state = 'running'", jobId)));
        Object duration = RT.get(row, durationKeyword);
        return duration == null ? null : ((Number) duration).doubleValue();
    }

    @Override
    public Object invoke(Object db, Object jobId) {
        return invokeStatic(db, jobId);
    }
}
