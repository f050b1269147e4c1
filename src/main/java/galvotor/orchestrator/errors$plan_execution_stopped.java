/*
 * Builds an ExceptionInfo for a plan job that was stopped before it finished. The job id is kept
 * under :job-id in details, and the exception is returned rather than thrown.
 */
package galvotor.orchestrator;

import clojure.lang.AFunction;
import clojure.lang.ExceptionInfo;
import clojure.lang.Keyword;
import clojure.lang.RT;

import java.text.MessageFormat;

public final class errors$plan_execution_stopped extends AFunction {
    public static final Keyword kindKeyword = RT.keyword(null, "kind");
    public static final Keyword planExecutionStoppedKeyword = RT.keyword("galvotor.orchestrator", "plan-execution-stopped");
    public static final Keyword msgKeyword = RT.keyword(null, "msg");
    public static final Keyword detailsKeyword = RT.keyword(null, "details");
    public static final Keyword jobIdKeyword = RT.keyword(null, "job-id");

    /**
     * Job id abc gives "Plan job 'abc' was stopped before it finished." The doubled apostrophes
     * are MessageFormat's escape for one literal quote.
     */
    public static Object invokeStatic(Object jobId) {
        String msg = MessageFormat.format("Plan job ''{0}'' was stopped before it finished.", String.valueOf(jobId));
        return new ExceptionInfo(msg, RT.mapUniqueKeys(kindKeyword, planExecutionStoppedKeyword, msgKeyword, msg,
                detailsKeyword, RT.mapUniqueKeys(jobIdKeyword, jobId)));
    }

    @Override
    public Object invoke(Object jobId) {
        return invokeStatic(jobId);
    }
}
