/*
 * Builds an ExceptionInfo for an event checked against a job it does not belong to. Both ids are
 * kept in details under :job-id and :event-id.
 */
package galvotor.orchestrator;

import clojure.lang.AFunction;
import clojure.lang.ExceptionInfo;
import clojure.lang.Keyword;
import clojure.lang.RT;

import java.text.MessageFormat;

public final class errors$mismatched_job_event extends AFunction {
    public static final Keyword kindKeyword = RT.keyword(null, "kind");
    public static final Keyword mismatchedJobEventKeyword = RT.keyword("galvotor.orchestrator", "mismatched-job-event");
    public static final Keyword msgKeyword = RT.keyword(null, "msg");
    public static final Keyword detailsKeyword = RT.keyword(null, "details");
    public static final Keyword jobIdKeyword = RT.keyword(null, "job-id");
    public static final Keyword eventIdKeyword = RT.keyword(null, "event-id");

    /**
     * Placeholders are used out of argument order: {1} is the event and {0} is the job. So job 3
     * and event 9 give "Event '9' does not belong to job '3'."
     */
    public static Object invokeStatic(Object jobId, Object eventId) {
        String msg = MessageFormat.format("Event ''{1}'' does not belong to job ''{0}''.", String.valueOf(jobId), String.valueOf(eventId));
        return new ExceptionInfo(msg, RT.mapUniqueKeys(kindKeyword, mismatchedJobEventKeyword, msgKeyword, msg,
                detailsKeyword, RT.mapUniqueKeys(jobIdKeyword, jobId, eventIdKeyword, eventId)));
    }

    /**
     * The job id comes first and the event id second, the same order invokeStatic uses.
     */
    @Override
    public Object invoke(Object jobId, Object eventId) {
        return invokeStatic(jobId, eventId);
    }
}
