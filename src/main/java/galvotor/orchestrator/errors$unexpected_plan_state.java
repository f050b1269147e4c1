/*
 * Builds an ExceptionInfo for a plan job found in a state the caller did not expect. The job id
 * and state are kept under :job-id and :state in details.
 */
package galvotor.orchestrator;

import clojure.lang.AFunction;
import clojure.lang.ExceptionInfo;
import clojure.lang.Keyword;
import clojure.lang.RT;

import java.text.MessageFormat;

public final class errors$unexpected_plan_state extends AFunction {
    public static final Keyword kindKeyword = RT.keyword(null, "kind");
    public static final Keyword unexpectedPlanStateKeyword = RT.keyword("galvotor.orchestrator", "unexpected-plan-state");
    public static final Keyword msgKeyword = RT.keyword(null, "msg");
    public static final Keyword detailsKeyword = RT.keyword(null, "details");
    public static final Keyword jobIdKeyword = RT.keyword(null, "job-id");
    public static final Keyword stateKeyword = RT.keyword(null, "state");

    /**
     * A keyword state prints with its colon: job 6 in state :running gives "Plan job '6' is in the
     * unexpected state ':running'." Both values are quoted by the doubled apostrophes.
     */
    public static Object invokeStatic(Object jobId, Object state) {
        String msg = MessageFormat.format("Plan job ''{0}'' is in the unexpected state ''{1}''.", String.valueOf(jobId), String.valueOf(state));
        return new ExceptionInfo(msg, RT.mapUniqueKeys(kindKeyword, unexpectedPlanStateKeyword, msgKeyword, msg,
                detailsKeyword, RT.mapUniqueKeys(jobIdKeyword, jobId, stateKeyword, state)));
    }

    @Override
    public Object invoke(Object jobId, Object state) {
        return invokeStatic(jobId, state);
    }
}
