/*
 * Builds an ExceptionInfo for a lost broker connection and returns it without throwing. It is
 * tagged :galvotor.orchestrator/broker-disconnection, with the text under :msg and the original
 * message under :details.
 */
package galvotor.orchestrator;

import clojure.lang.AFunction;
import clojure.lang.ExceptionInfo;
import clojure.lang.Keyword;
import clojure.lang.RT;

import java.text.MessageFormat;

public final class errors$broker_disconnection extends AFunction {
    public static final Keyword kindKeyword = RT.keyword(null, "kind");
    public static final Keyword brokerDisconnectionKeyword = RT.keyword("galvotor.orchestrator", "broker-disconnection");
    public static final Keyword msgKeyword = RT.keyword(null, "msg");
    public static final Keyword detailsKeyword = RT.keyword(null, "details");
    public static final Keyword messageKeyword = RT.keyword(null, "message");

    public static Object invokeStatic(Object message) {
        // String.valueOf turns a nil message into the text null; "timeout" gives Disconnected from
        // the broker: timeout.
        String msg = MessageFormat.format("Disconnected from the broker: {0}", String.valueOf(message));
        return new ExceptionInfo(msg, RT.mapUniqueKeys(kindKeyword, brokerDisconnectionKeyword, msgKeyword, msg,
                detailsKeyword, RT.mapUniqueKeys(messageKeyword, message)));
    }

    @Override
    public Object invoke(Object message) {
        return invokeStatic(message);
    }
}
