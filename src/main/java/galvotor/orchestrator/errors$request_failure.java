/*
 * Builds an ExceptionInfo describing a failed request from its method, URL, status and response
 * message, and returns it for the caller to throw. All four values are stored in details under
 * :method, :url, :status and :message.
 */
package galvotor.orchestrator;

import clojure.lang.AFunction;
import clojure.lang.ExceptionInfo;
import clojure.lang.Keyword;
import clojure.lang.RT;

import java.text.MessageFormat;

public final class errors$request_failure extends AFunction {
    public static final Keyword kindKeyword = RT.keyword(null, "kind");
    public static final Keyword requestFailureKeyword = RT.keyword("galvotor.orchestrator", "request-failure");
    public static final Keyword msgKeyword = RT.keyword(null, "msg");
    public static final Keyword detailsKeyword = RT.keyword(null, "details");
    public static final Keyword methodKeyword = RT.keyword(null, "method");
    public static final Keyword urlKeyword = RT.keyword(null, "url");
    public static final Keyword statusKeyword = RT.keyword(null, "status");
    public static final Keyword messageKeyword = RT.keyword(null, "message");

    /**
     * Each argument is turned into a String first, so a numeric status is never number-formatted
     * by MessageFormat. GET, /jobs, 404 and "not found" give "The GET request to /jobs failed with
     * status 404: not found". Any null part prints as null.
     */
    public static Object invokeStatic(Object method, Object url, Object status, Object message) {
        String msg = MessageFormat.format("The {0} request to {1} failed with status {2}: {3}", String.valueOf(method), String.valueOf(url), String.valueOf(status), String.valueOf(message));
        return new ExceptionInfo(msg, RT.mapUniqueKeys(kindKeyword, requestFailureKeyword, msgKeyword, msg,
                detailsKeyword, RT.mapUniqueKeys(methodKeyword, method, urlKeyword, url, statusKeyword, status, messageKeyword, message)));
    }

    @Override
    public Object invoke(Object method, Object url, Object status, Object message) {
        return invokeStatic(method, url, status, message);
    }
}
