/*
 * Rejects a task lookup in an environment that found nothing, by throwing the unknown-task error.
 * Otherwise it returns the task data unchanged.
 */
package galvotor.orchestrator;

import clojure.lang.AFunction;
import clojure.lang.ExceptionInfo;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

public final class task$validate_task_data extends AFunction {
    public static final Var unknownTaskVar = RT.var("galvotor.orchestrator.errors", "unknown-task");

    public static Object invokeStatic(Object task, Object environment, Object taskData) {
        // Only null fails the check. The error function receives environment first, then task.
        if (taskData == null) {
            throw (ExceptionInfo) ((IFn) unknownTaskVar.getRawRoot()).invoke(environment, task);
        }
        return taskData;
    }

    @Override
    public Object invoke(Object task, Object environment, Object taskData) {
        return invokeStatic(task, environment, taskData);
    }
}
