/*
 * Builds an ExceptionInfo for an event id with no matching event. The id is kept under :event-id
 * in details, the same key the mismatched-job-event error uses.
 */
package galvotor.orchestrator;

import clojure.lang.AFunction;
import clojure.lang.ExceptionInfo;
import clojure.lang.Keyword;
import clojure.lang.RT;

import java.text.MessageFormat;

public final class errors$unknown_event extends AFunction {
    public static final Keyword kindKeyword = RT.keyword(null, "kind");
    public static final Keyword unknownEventKeyword = RT.keyword("galvotor.orchestrator", "unknown-event");
    public static final Keyword msgKeyword = RT.keyword(null, "msg");
    public static final Keyword detailsKeyword = RT.keyword(null, "details");
    public static final Keyword eventIdKeyword = RT.keyword(null, "event-id");

    /**
     * Event 11 gives "Could not find event '11'." The error is returned, not thrown.
     */
    public static Object invokeStatic(Object eventId) {
        String msg = MessageFormat.format("Could not find event ''{0}''.", String.valueOf(eventId));
        return new ExceptionInfo(msg, RT.mapUniqueKeys(kindKeyword, unknownEventKeyword, msgKeyword, msg,
                detailsKeyword, RT.mapUniqueKeys(eventIdKeyword, eventId)));
    }

    @Override
    public Object invoke(Object eventId) {
        return invokeStatic(eventId);
    }
}
