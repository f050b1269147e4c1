/*
 * Rejects a project task lookup that found nothing, by throwing the unknown-project-task error for
 * the project and task. Otherwise it returns the task data unchanged.
 */
package galvotor.orchestrator;

import clojure.lang.AFunction;
import clojure.lang.ExceptionInfo;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

public final class task$validate_project_task_data extends AFunction {
    public static final Var unknownProjectTaskVar = RT.var("galvotor.orchestrator.errors", "unknown-project-task");

    public static Object invokeStatic(Object task, Object project, Object taskData) {
        // Only null is rejected, so false or an empty map passes through.
        if (taskData == null) {
            throw (ExceptionInfo) ((IFn) unknownProjectTaskVar.getRawRoot()).invoke(project, task);
        }
        return taskData;
    }

    @Override
    public Object invoke(Object task, Object project, Object taskData) {
        return invokeStatic(task, project, taskData);
    }
}
