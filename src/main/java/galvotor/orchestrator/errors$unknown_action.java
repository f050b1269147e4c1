/*
 * Builds an ExceptionInfo for an action that matched nothing. The action is kept under :action in
 * details, and the exception is returned for the caller to throw.
 */
package galvotor.orchestrator;

import clojure.lang.AFunction;
import clojure.lang.ExceptionInfo;
import clojure.lang.Keyword;
import clojure.lang.RT;

import java.text.MessageFormat;

public final class errors$unknown_action extends AFunction {
    public static final Keyword kindKeyword = RT.keyword(null, "kind");
    public static final Keyword unknownActionKeyword = RT.keyword("galvotor.orchestrator", "unknown-action");
    public static final Keyword msgKeyword = RT.keyword(null, "msg");
    public static final Keyword detailsKeyword = RT.keyword(null, "details");
    public static final Keyword actionKeyword = RT.keyword(null, "action");

    /**
     * A keyword action keeps its colon in the text, so :deploy gives "Unknown action ':deploy'." A
     * null action prints as 'null'.
     */
    public static Object invokeStatic(Object action) {
        String msg = MessageFormat.format("Unknown action ''{0}''.", String.valueOf(action));
        return new ExceptionInfo(msg, RT.mapUniqueKeys(kindKeyword, unknownActionKeyword, msgKeyword, msg,
                detailsKeyword, RT.mapUniqueKeys(actionKeyword, action)));
    }

    @Override
    public Object invoke(Object action) {
        return invokeStatic(action);
    }
}
