/*
 * Builds an ExceptionInfo saying a scheduled job was still running when its next run came due. The
 * id is kept under :id in details.
 */
package galvotor.orchestrator;

import clojure.lang.AFunction;
import clojure.lang.ExceptionInfo;
import clojure.lang.Keyword;
import clojure.lang.RT;

import java.text.MessageFormat;

public final class errors$scheduled_job_still_running_error extends AFunction {
    public static final Keyword kindKeyword = RT.keyword(null, "kind");
    public static final Keyword scheduledJobStillRunningErrorKeyword = RT.keyword("galvotor.orchestrator", "scheduled-job-still-running-error");
    public static final Keyword msgKeyword = RT.keyword(null, "msg");
    public static final Keyword detailsKeyword = RT.keyword(null, "details");
    public static final Keyword idKeyword = RT.keyword(null, "id");

    /**
     * Id 2 gives "Scheduled job '2' was still running when it was due to run again." The exception
     * is only returned, so the caller must throw it.
     */
    public static Object invokeStatic(Object id) {
        String msg = MessageFormat.format("Scheduled job ''{0}'' was still running when it was due to run again.", String.valueOf(id));
        return new ExceptionInfo(msg, RT.mapUniqueKeys(kindKeyword, scheduledJobStillRunningErrorKeyword, msgKeyword, msg,
                detailsKeyword, RT.mapUniqueKeys(idKeyword, id)));
    }

    @Override
    public Object invoke(Object id) {
        return invokeStatic(id);
    }
}
