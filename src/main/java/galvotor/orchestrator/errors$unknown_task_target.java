/*
 * Builds, without throwing it, an ExceptionInfo whose kind is unknown-task-target and whose
 * details carry the missing dumpling value.
 */
package galvotor.orchestrator;

import clojure.lang.AFunction;
import clojure.lang.ExceptionInfo;
import clojure.lang.Keyword;
import clojure.lang.RT;

import java.text.MessageFormat;

public final class errors$unknown_task_target extends AFunction {
    public static final Keyword kindKeyword = RT.keyword(null, "kind");
    public static final Keyword unknownTaskTargetKeyword = RT.keyword("galvotor.orchestrator", "unknown-task-target");
    public static final Keyword msgKeyword = RT.keyword(null, "msg");
    public static final Keyword detailsKeyword = RT.keyword(null, "details");
    public static final Keyword dumplingKeyword = RT.keyword(null, "dumpling");

    public static Object invokeStatic(Object dumpling) {
        // String.valueOf keeps MessageFormat from formatting numbers by locale and turns null into
        // 'null'. For example, dumpling web01 gives Could not find dumpling 'web01'.
        String msg = MessageFormat.format("Could not find dumpling ''{0}''.", String.valueOf(dumpling));
        // The kind keyword says task target while the message and detail key say dumpling, so
        // callers that dispatch on kind must use unknown-task-target.
        return new ExceptionInfo(msg, RT.mapUniqueKeys(kindKeyword, unknownTaskTargetKeyword, msgKeyword, msg,
                detailsKeyword, RT.mapUniqueKeys(dumplingKeyword, dumpling)));
    }

    @Override
    public Object invoke(Object dumpling) {
        return invokeStatic(dumpling);
    }
}
