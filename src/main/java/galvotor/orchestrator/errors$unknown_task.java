/*
 * Builds, without throwing it, an ExceptionInfo saying that a task was not found in an
 * environment. The details map keeps both raw arguments under env and task.
 */
package galvotor.orchestrator;

import clojure.lang.AFunction;
import clojure.lang.ExceptionInfo;
import clojure.lang.Keyword;
import clojure.lang.RT;

import java.text.MessageFormat;

public final class errors$unknown_task extends AFunction {
    public static final Keyword kindKeyword = RT.keyword(null, "kind");
    public static final Keyword unknownTaskKeyword = RT.keyword("galvotor.orchestrator", "unknown-task");
    public static final Keyword msgKeyword = RT.keyword(null, "msg");
    public static final Keyword detailsKeyword = RT.keyword(null, "details");
    public static final Keyword envKeyword = RT.keyword(null, "env");
    public static final Keyword taskKeyword = RT.keyword(null, "task");

    public static Object invokeStatic(Object env, Object task) {
        // The placeholders are out of argument order, so the task is named first: env production
        // and task foo give Could not find task 'foo' in environment 'production'. Doubled
        // apostrophes yield single quotes.
        String msg = MessageFormat.format("Could not find task ''{1}'' in environment ''{0}''.", String.valueOf(env), String.valueOf(task));
        // The details keep the original objects, not their string forms, so callers can match on
        // them exactly.
        return new ExceptionInfo(msg, RT.mapUniqueKeys(kindKeyword, unknownTaskKeyword, msgKeyword, msg,
                detailsKeyword, RT.mapUniqueKeys(envKeyword, env, taskKeyword, task)));
    }

    @Override
    public Object invoke(Object env, Object task) {
        return invokeStatic(env, task);
    }
}
