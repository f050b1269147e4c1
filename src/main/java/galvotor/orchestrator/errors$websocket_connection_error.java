/*
 * Builds, without throwing it, an ExceptionInfo reporting that a connection to a node failed. The
 * underlying error is folded into the message and kept in the details.
 */
package galvotor.orchestrator;

import clojure.lang.AFunction;
import clojure.lang.ExceptionInfo;
import clojure.lang.Keyword;
import clojure.lang.RT;

import java.text.MessageFormat;

public final class errors$websocket_connection_error extends AFunction {
    public static final Keyword kindKeyword = RT.keyword(null, "kind");
    public static final Keyword websocketConnectionErrorKeyword = RT.keyword("galvotor.orchestrator", "websocket-connection-error");
    public static final Keyword msgKeyword = RT.keyword(null, "msg");
    public static final Keyword detailsKeyword = RT.keyword(null, "details");
    public static final Keyword nodeKeyword = RT.keyword(null, "node");
    public static final Keyword eKeyword = RT.keyword(null, "e");

    public static Object invokeStatic(Object node, Object e) {
        // String.valueOf on a Throwable uses its toString, the class name plus message. Node n1
        // with a java.net.ConnectException reading refused gives Could not connect to 'n1':
        // java.net.ConnectException: refused.
        String msg = MessageFormat.format("Could not connect to ''{0}'': {1}", String.valueOf(node), String.valueOf(e));
        // The two-argument ExceptionInfo has no cause set, so the original error can be reached
        // only through the e entry of the details map.
        return new ExceptionInfo(msg, RT.mapUniqueKeys(kindKeyword, websocketConnectionErrorKeyword, msgKeyword, msg,
                detailsKeyword, RT.mapUniqueKeys(nodeKeyword, node, eKeyword, e)));
    }

    @Override
    public Object invoke(Object node, Object e) {
        return invokeStatic(node, e);
    }
}
