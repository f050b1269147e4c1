/*
 * Queues a task job on a thread pool. All seven arguments are bound to execute-task-job into a
 * no-argument function, which runs later on a pool thread rather than on the caller's. The Future
 * from the executor is returned.
 */
package galvotor.orchestrator;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;

public final class task$submit_task_job extends AFunction {
    public static final Var partialVar = RT.var("clojure.core", "partial");
    public static final Var executeTaskJobVar = RT.var("galvotor.orchestrator.task", "execute-task-job");
    public static final Keyword jobThreadPoolKeyword = RT.keyword(null, "job-thread-pool");

    public static Object invokeStatic(Object jobId, Object internalNodeKillFn, Object bundledNodes, Object taskData,
            Object config, Object user, Object options) {
        // partial fixes every argument, so the resulting Clojure function can be called with none.
        // Clojure functions implement Callable, which makes the later cast valid.
        Object job = ((IFn) partialVar.getRawRoot()).invoke(executeTaskJobVar.getRawRoot(), jobId, internalNodeKillFn, bundledNodes,
                taskData, config, user, options);
        // config must hold an ExecutorService under :job-thread-pool; if the key is absent, RT.get
        // yields null and submit throws NullPointerException.
        return ((ExecutorService) RT.get(config, jobThreadPoolKeyword)).submit((Callable) job);
    }

    @Override
    public Object invoke(Object jobId, Object internalNodeKillFn, Object bundledNodes, Object taskData,
            Object config, Object user, Object options) {
        return invokeStatic(jobId, internalNodeKillFn, bundledNodes, taskData, config, user, options);
    }
}
