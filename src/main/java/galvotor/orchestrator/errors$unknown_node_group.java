/*
 * Builds an ExceptionInfo for a node group id with no match. The id is kept under :node-group-id
 * in details, and the exception is returned for the caller to throw.
 */
package galvotor.orchestrator;

import clojure.lang.AFunction;
import clojure.lang.ExceptionInfo;
import clojure.lang.Keyword;
import clojure.lang.RT;

import java.text.MessageFormat;

public final class errors$unknown_node_group extends AFunction {
    public static final Keyword kindKeyword = RT.keyword(null, "kind");
    public static final Keyword unknownNodeGroupKeyword = RT.keyword("galvotor.orchestrator", "unknown-node-group");
    public static final Keyword msgKeyword = RT.keyword(null, "msg");
    public static final Keyword detailsKeyword = RT.keyword(null, "details");
    public static final Keyword nodeGroupIdKeyword = RT.keyword(null, "node-group-id");

    /**
     * Id 3 gives "Could not find node group '3'." Because of String.valueOf, a null id prints as
     * 'null' instead of failing.
     */
    public static Object invokeStatic(Object nodeGroupId) {
        String msg = MessageFormat.format("Could not find node group ''{0}''.", String.valueOf(nodeGroupId));
        return new ExceptionInfo(msg, RT.mapUniqueKeys(kindKeyword, unknownNodeGroupKeyword, msgKeyword, msg,
                detailsKeyword, RT.mapUniqueKeys(nodeGroupIdKeyword, nodeGroupId)));
    }

    @Override
    public Object invoke(Object nodeGroupId) {
        return invokeStatic(nodeGroupId);
    }
}
