/*
 * Builds, without throwing it, an ExceptionInfo saying that a scheduled job id was not found. Its
 * data map holds the namespaced kind keyword, the message and a details map with the id.
 */
package galvotor.orchestrator;

import clojure.lang.AFunction;
import clojure.lang.ExceptionInfo;
import clojure.lang.Keyword;
import clojure.lang.RT;

import java.text.MessageFormat;

public final class errors$unknown_scheduled_job extends AFunction {
    public static final Keyword kindKeyword = RT.keyword(null, "kind");
    public static final Keyword unknownScheduledJobKeyword = RT.keyword("galvotor.orchestrator", "unknown-scheduled-job");
    public static final Keyword msgKeyword = RT.keyword(null, "msg");
    public static final Keyword detailsKeyword = RT.keyword(null, "details");
    public static final Keyword scheduledJobIdKeyword = RT.keyword(null, "scheduled-job-id");

    public static Object invokeStatic(Object scheduledJobId) {
        // A doubled apostrophe in a MessageFormat pattern gives one literal quote. String.valueOf
        // hands the id over as text, so numbers skip locale grouping: id 1234 gives Could not find
        // scheduled job '1234'. rather than '1,234', and a null id reads 'null'.
        String msg = MessageFormat.format("Could not find scheduled job ''{0}''.", String.valueOf(scheduledJobId));
        // The exception is returned, not thrown, so the caller must throw it. The msg entry
        // repeats the message for code that reads only the data map.
        return new ExceptionInfo(msg, RT.mapUniqueKeys(kindKeyword, unknownScheduledJobKeyword, msgKeyword, msg,
                detailsKeyword, RT.mapUniqueKeys(scheduledJobIdKeyword, scheduledJobId)));
    }

    @Override
    public Object invoke(Object scheduledJobId) {
        return invokeStatic(scheduledJobId);
    }
}
