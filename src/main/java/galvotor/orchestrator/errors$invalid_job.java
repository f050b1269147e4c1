/*
 * Builds an ExceptionInfo that reports a rejected job id and returns it without throwing, so the
 * caller decides whether to throw it. Its data map carries a namespaced kind keyword, the message
 * text and a details map.
 */
package galvotor.orchestrator;

import clojure.lang.AFunction;
import clojure.lang.ExceptionInfo;
import clojure.lang.Keyword;
import clojure.lang.RT;

import java.text.MessageFormat;

public final class errors$invalid_job extends AFunction {
    public static final Keyword kindKeyword = RT.keyword(null, "kind");
    public static final Keyword invalidJobKeyword = RT.keyword("galvotor.orchestrator", "invalid-job");
    public static final Keyword msgKeyword = RT.keyword(null, "msg");
    public static final Keyword detailsKeyword = RT.keyword(null, "details");
    public static final Keyword jobKeyword = RT.keyword(null, "job");

    /**
     * Each doubled apostrophe is MessageFormat's escape for one literal quote, so job 42 gives
     * "'42' is not a valid job id." A null job prints as 'null'.
     */
    public static Object invokeStatic(Object job) {
        String msg = MessageFormat.format("''{0}'' is not a valid job id.", String.valueOf(job));
        return new ExceptionInfo(msg, RT.mapUniqueKeys(kindKeyword, invalidJobKeyword, msgKeyword, msg,
                detailsKeyword, RT.mapUniqueKeys(jobKeyword, job)));
    }

    @Override
    public Object invoke(Object job) {
        return invokeStatic(job);
    }
}
