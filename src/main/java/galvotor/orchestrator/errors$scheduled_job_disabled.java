/*
 * Builds an ExceptionInfo saying a scheduled job cannot run because it is disabled. The id is kept
 * under :scheduled-job-id in details.
 */
package galvotor.orchestrator;

import clojure.lang.AFunction;
import clojure.lang.ExceptionInfo;
import clojure.lang.Keyword;
import clojure.lang.RT;

import java.text.MessageFormat;

public final class errors$scheduled_job_disabled extends AFunction {
    public static final Keyword kindKeyword = RT.keyword(null, "kind");
    public static final Keyword scheduledJobDisabledKeyword = RT.keyword("galvotor.orchestrator", "scheduled-job-disabled");
    public static final Keyword msgKeyword = RT.keyword(null, "msg");
    public static final Keyword detailsKeyword = RT.keyword(null, "details");
    public static final Keyword scheduledJobIdKeyword = RT.keyword(null, "scheduled-job-id");

    /**
     * Id 8 gives "Scheduled job '8' is disabled." Each doubled apostrophe prints as one quote, and
     * a null id prints as 'null'.
     */
    public static Object invokeStatic(Object scheduledJobId) {
        String msg = MessageFormat.format("Scheduled job ''{0}'' is disabled.", String.valueOf(scheduledJobId));
        return new ExceptionInfo(msg, RT.mapUniqueKeys(kindKeyword, scheduledJobDisabledKeyword, msgKeyword, msg,
                detailsKeyword, RT.mapUniqueKeys(scheduledJobIdKeyword, scheduledJobId)));
    }

    @Override
    public Object invoke(Object scheduledJobId) {
        // This is the Clojure call path and gives the same result as invokeStatic.
        return invokeStatic(scheduledJobId);
    }
}
