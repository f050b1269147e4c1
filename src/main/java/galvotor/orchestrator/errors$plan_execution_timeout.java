/*
 * Builds an ExceptionInfo for a plan job that ran past its timeout. The job id and timeout are
 * kept under :job-id and :timeout in details.
 */
package galvotor.orchestrator;

import clojure.lang.AFunction;
import clojure.lang.ExceptionInfo;
import clojure.lang.Keyword;
import clojure.lang.RT;

import java.text.MessageFormat;

public final class errors$plan_execution_timeout extends AFunction {
    public static final Keyword kindKeyword = RT.keyword(null, "kind");
    public static final Keyword planExecutionTimeoutKeyword = RT.keyword("galvotor.orchestrator", "plan-execution-timeout");
    public static final Keyword msgKeyword = RT.keyword(null, "msg");
    public static final Keyword detailsKeyword = RT.keyword(null, "details");
    public static final Keyword jobIdKeyword = RT.keyword(null, "job-id");
    public static final Keyword timeoutKeyword = RT.keyword(null, "timeout");

    /**
     * The timeout is printed as given and the text adds the word seconds, so callers must pass
     * seconds. Job 4 with timeout 30 gives "Plan job '4' did not finish within its timeout of 30
     * seconds." Because String.valueOf comes first, MessageFormat does not group 1500 as 1,500.
     */
    public static Object invokeStatic(Object jobId, Object timeout) {
        String msg = MessageFormat.format("Plan job ''{0}'' did not finish within its timeout of {1} seconds.", String.valueOf(jobId), String.valueOf(timeout));
        return new ExceptionInfo(msg, RT.mapUniqueKeys(kindKeyword, planExecutionTimeoutKeyword, msgKeyword, msg,
                detailsKeyword, RT.mapUniqueKeys(jobIdKeyword, jobId, timeoutKeyword, timeout)));
    }

    @Override
    public Object invoke(Object jobId, Object timeout) {
        return invokeStatic(jobId, timeout);
    }
}
