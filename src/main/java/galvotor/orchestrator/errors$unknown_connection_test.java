/*
 * Builds an ExceptionInfo for a connection test that could not be found, and returns it for the
 * caller to throw. Details keep the test under :connection-test.
 */
package galvotor.orchestrator;

import clojure.lang.AFunction;
import clojure.lang.ExceptionInfo;
import clojure.lang.Keyword;
import clojure.lang.RT;

import java.text.MessageFormat;

public final class errors$unknown_connection_test extends AFunction {
    public static final Keyword kindKeyword = RT.keyword(null, "kind");
    public static final Keyword unknownConnectionTestKeyword = RT.keyword("galvotor.orchestrator", "unknown-connection-test");
    public static final Keyword msgKeyword = RT.keyword(null, "msg");
    public static final Keyword detailsKeyword = RT.keyword(null, "details");
    public static final Keyword connectionTestKeyword = RT.keyword(null, "connection-test");

    /**
     * Test ping gives "Could not find connection test 'ping'." The value goes through
     * String.valueOf first, so it is inserted as text and never number-formatted by MessageFormat.
     */
    public static Object invokeStatic(Object connectionTest) {
        String msg = MessageFormat.format("Could not find connection test ''{0}''.", String.valueOf(connectionTest));
        return new ExceptionInfo(msg, RT.mapUniqueKeys(kindKeyword, unknownConnectionTestKeyword, msgKeyword, msg,
                detailsKeyword, RT.mapUniqueKeys(connectionTestKeyword, connectionTest)));
    }

    @Override
    public Object invoke(Object connectionTest) {
        return invokeStatic(connectionTest);
    }
}
