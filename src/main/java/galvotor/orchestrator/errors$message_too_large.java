/*
 * Builds an ExceptionInfo for a message that could not be sent because of its size, and returns it
 * for the caller to throw.
 */
package galvotor.orchestrator;

import clojure.lang.AFunction;
import clojure.lang.ExceptionInfo;
import clojure.lang.Keyword;
import clojure.lang.RT;

import java.text.MessageFormat;

public final class errors$message_too_large extends AFunction {
    public static final Keyword kindKeyword = RT.keyword(null, "kind");
    public static final Keyword messageTooLargeKeyword = RT.keyword("galvotor.orchestrator", "message-too-large");
    public static final Keyword msgKeyword = RT.keyword(null, "msg");
    public static final Keyword detailsKeyword = RT.keyword(null, "details");
    public static final Keyword messageKeyword = RT.keyword(null, "message");

    /**
     * The whole message is rendered into the text with String.valueOf, so a large message gives an
     * equally large text. The details map holds the message object itself under :message, and the
     * text adds no quotes around it.
     */
    public static Object invokeStatic(Object message) {
        String msg = MessageFormat.format("The message was too large to send: {0}", String.valueOf(message));
        return new ExceptionInfo(msg, RT.mapUniqueKeys(kindKeyword, messageTooLargeKeyword, msgKeyword, msg,
                detailsKeyword, RT.mapUniqueKeys(messageKeyword, message)));
    }

    @Override
    public Object invoke(Object message) {
        return invokeStatic(message);
    }
}
