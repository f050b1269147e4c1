/*
 * Builds an ExceptionInfo for a job that could not be found. It shares the :job details key with
 * the invalid-job error, but its kind is unknown-job.
 */
package galvotor.orchestrator;

import clojure.lang.AFunction;
import clojure.lang.ExceptionInfo;
import clojure.lang.Keyword;
import clojure.lang.RT;

import java.text.MessageFormat;

public final class errors$unknown_job extends AFunction {
    public static final Keyword kindKeyword = RT.keyword(null, "kind");
    public static final Keyword unknownJobKeyword = RT.keyword("galvotor.orchestrator", "unknown-job");
    public static final Keyword msgKeyword = RT.keyword(null, "msg");
    public static final Keyword detailsKeyword = RT.keyword(null, "details");
    public static final Keyword jobKeyword = RT.keyword(null, "job");

    /**
     * Job 42 gives "Could not find job '42'." Each doubled apostrophe prints as one quote, and a
     * null job prints as 'null'.
     */
    public static Object invokeStatic(Object job) {
        String msg = MessageFormat.format("Could not find job ''{0}''.", String.valueOf(job));
        return new ExceptionInfo(msg, RT.mapUniqueKeys(kindKeyword, unknownJobKeyword, msgKeyword, msg,
                detailsKeyword, RT.mapUniqueKeys(jobKeyword, job)));
    }

    @Override
    public Object invoke(Object job) {
        return invokeStatic(job);
    }
}
