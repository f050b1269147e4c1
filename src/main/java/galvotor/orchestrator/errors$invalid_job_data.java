/*
 * Builds an ExceptionInfo for job data that failed checking and returns it for the caller to
 * throw. The caller's details value is stored unchanged under :details, with either a caller
 * message or a fixed default.
 */
package galvotor.orchestrator;

import clojure.lang.AFunction;
import clojure.lang.ExceptionInfo;
import clojure.lang.Keyword;
import clojure.lang.RT;

public final class errors$invalid_job_data extends AFunction {
    public static final Keyword kindKeyword = RT.keyword(null, "kind");
    public static final Keyword invalidJobDataKeyword = RT.keyword("galvotor.orchestrator", "invalid-job-data");
    public static final Keyword msgKeyword = RT.keyword(null, "msg");
    public static final Keyword detailsKeyword = RT.keyword(null, "details");

    /**
     * The message is used without formatting, so it must be a String or null. Any other type fails
     * the cast with ClassCastException before the exception is built.
     */
    public static Object invokeStatic(Object details, Object msg) {
        return new ExceptionInfo((String) msg, RT.mapUniqueKeys(kindKeyword, invalidJobDataKeyword, msgKeyword, msg,
                detailsKeyword, details));
    }

    /**
     * The one-argument form delegates with the default text.
     */
    public static Object invokeStatic(Object details) {
        return invokeStatic(details, "The job data is not valid.");
    }

    @Override
    public Object invoke(Object details, Object msg) {
        return invokeStatic(details, msg);
    }

    @Override
    public Object invoke(Object details) {
        return invokeStatic(details);
    }
}
