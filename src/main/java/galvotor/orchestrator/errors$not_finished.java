/*
 * Builds an ExceptionInfo saying a plan action has not finished yet, with the action's id under
 * :id in details, and returns it for the caller to throw.
 */
package galvotor.orchestrator;

import clojure.lang.AFunction;
import clojure.lang.ExceptionInfo;
import clojure.lang.Keyword;
import clojure.lang.RT;

import java.text.MessageFormat;

public final class errors$not_finished extends AFunction {
    public static final Keyword kindKeyword = RT.keyword(null, "kind");
    public static final Keyword notFinishedKeyword = RT.keyword("galvotor.orchestrator", "not-finished");
    public static final Keyword msgKeyword = RT.keyword(null, "msg");
    public static final Keyword detailsKeyword = RT.keyword(null, "details");
    public static final Keyword idKeyword = RT.keyword(null, "id");

    /**
     * Unlike most of these messages, this one does not quote the id: id 12 gives "Plan action 12
     * has not finished yet." A null id prints as null.
     */
    public static Object invokeStatic(Object id) {
        String msg = MessageFormat.format("Plan action {0} has not finished yet.", String.valueOf(id));
        return new ExceptionInfo(msg, RT.mapUniqueKeys(kindKeyword, notFinishedKeyword, msgKeyword, msg,
                detailsKeyword, RT.mapUniqueKeys(idKeyword, id)));
    }

    @Override
    public Object invoke(Object id) {
        return invokeStatic(id);
    }
}
