/*
 * Builds an ExceptionInfo saying a scheduled job did not run when it was due. Details keep the job
 * id under :id and the time under :error-time, both as passed in.
 */
package galvotor.orchestrator;

import clojure.lang.AFunction;
import clojure.lang.ExceptionInfo;
import clojure.lang.Keyword;
import clojure.lang.RT;

import java.text.MessageFormat;

public final class errors$missed_scheduled_job_error extends AFunction {
    public static final Keyword kindKeyword = RT.keyword(null, "kind");
    public static final Keyword missedScheduledJobErrorKeyword = RT.keyword("galvotor.orchestrator", "missed-scheduled-job-error");
    public static final Keyword msgKeyword = RT.keyword(null, "msg");
    public static final Keyword detailsKeyword = RT.keyword(null, "details");
    public static final Keyword idKeyword = RT.keyword(null, "id");
    public static final Keyword errorTimeKeyword = RT.keyword(null, "error-time");

    /**
     * The time is rendered with String.valueOf, so its text is whatever its toString gives. With
     * id 5 and time T the message is "Scheduled job '5' missed its run at T." Only the id is
     * quoted.
     */
    public static Object invokeStatic(Object id, Object errorTime) {
        String msg = MessageFormat.format("Scheduled job ''{0}'' missed its run at {1}.", String.valueOf(id), String.valueOf(errorTime));
        return new ExceptionInfo(msg, RT.mapUniqueKeys(kindKeyword, missedScheduledJobErrorKeyword, msgKeyword, msg,
                detailsKeyword, RT.mapUniqueKeys(idKeyword, id, errorTimeKeyword, errorTime)));
    }

    @Override
    public Object invoke(Object id, Object errorTime) {
        return invokeStatic(id, errorTime);
    }
}
