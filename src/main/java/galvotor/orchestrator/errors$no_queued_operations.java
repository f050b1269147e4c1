/*
 * Builds an ExceptionInfo reporting that a request timed out before any plan runner operation was
 * queued; it takes no input.
 */
package galvotor.orchestrator;

import clojure.lang.AFunction;
import clojure.lang.ExceptionInfo;
import clojure.lang.Keyword;
import clojure.lang.RT;

public final class errors$no_queued_operations extends AFunction {
    public static final Keyword kindKeyword = RT.keyword(null, "kind");
    public static final Keyword noQueuedOperationsKeyword = RT.keyword("galvotor.orchestrator", "no-queued-operations");
    public static final Keyword msgKeyword = RT.keyword(null, "msg");
    public static final Keyword detailsKeyword = RT.keyword(null, "details");

    /**
     * The message is a fixed string, and details is an empty map rather than absent, so code that
     * reads :details from this error always gets a map.
     */
    public static Object invokeStatic() {
        String msg = "No plan runner operation was queued before the request timed out.";
        return new ExceptionInfo(msg, RT.mapUniqueKeys(kindKeyword, noQueuedOperationsKeyword, msgKeyword, msg,
                detailsKeyword, RT.mapUniqueKeys()));
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }
}
