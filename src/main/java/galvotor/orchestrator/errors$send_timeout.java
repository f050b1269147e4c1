/*
 * Builds an ExceptionInfo for a message whose send timed out. The message is identified by its own
 * :id entry, not passed whole.
 */
package galvotor.orchestrator;

import clojure.lang.AFunction;
import clojure.lang.ExceptionInfo;
import clojure.lang.Keyword;
import clojure.lang.RT;

import java.text.MessageFormat;

public final class errors$send_timeout extends AFunction {
    public static final Keyword kindKeyword = RT.keyword(null, "kind");
    public static final Keyword sendTimeoutKeyword = RT.keyword("galvotor.orchestrator", "send-timeout");
    public static final Keyword msgKeyword = RT.keyword(null, "msg");
    public static final Keyword detailsKeyword = RT.keyword(null, "details");
    public static final Keyword idKeyword = RT.keyword(null, "id");

    /**
     * RT.get reads :id from the message map. A message that is null or has no :id yields null,
     * which prints as 'null'. Only the id goes into details.
     */
    public static Object invokeStatic(Object message) {
        Object id = RT.get(message, idKeyword);
        String msg = MessageFormat.format("Timed out sending message ''{0}''.", String.valueOf(id));
        return new ExceptionInfo(msg, RT.mapUniqueKeys(kindKeyword, sendTimeoutKeyword, msgKeyword, msg,
                detailsKeyword, RT.mapUniqueKeys(idKeyword, id)));
    }

    @Override
    public Object invoke(Object message) {
        return invokeStatic(message);
    }
}
