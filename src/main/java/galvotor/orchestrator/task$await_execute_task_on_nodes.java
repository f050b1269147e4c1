/*
 * Runs one task on a set of nodes in parallel and waits for each result. Each node's database row
 * is set to running and its work is submitted to the configured pool. The results are then
 * collected in the same order under one shared deadline. Each node's final state and printed
 * result are written back, and a map from node name to finished or failed is returned.
 */
package galvotor.orchestrator;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.PersistentArrayMap;
import clojure.lang.RT;
import clojure.lang.Var;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class task$await_execute_task_on_nodes extends AFunction {
    public static final Var executeVar = RT.var("clojure.java.jdbc", "execute!");
    public static final Var partialVar = RT.var("clojure.core", "partial");
    public static final Var prStrVar = RT.var("clojure.core", "pr-str");
    public static final Var executeTaskVar = RT.var("galvotor.dispatcher", "execute-task");
    public static final Keyword nameKeyword = RT.keyword(null, "name");
    public static final Keyword timeoutKeyword = RT.keyword(null, "timeout");
    public static final Keyword databaseKeyword = RT.keyword(null, "database");
    public static final Keyword taskExecuteThreadPoolKeyword = RT.keyword(null, "task-execute-thread-pool");
    public static final Keyword dispatcherKeyword = RT.keyword(null, "dispatcher");
    public static final Keyword resultKeyword = RT.keyword(null, "result");

    public static Object invokeStatic(Object jobId, Object internalNodeKillFn, Object bundledNodes, Object taskData,
            Object options, Object config) {
        // The start time is taken before anything is submitted, so the timeout bounds the whole
        // batch, not each node separately.
        long start = System.nanoTime();
        Object timeout = RT.get(options, timeoutKeyword);
        Object db = RT.get(config, databaseKeyword);
        IFn execute = (IFn) executeVar.getRawRoot();
        String update = "UPDATE nodes SET state = ?, result = ? WHERE job_id = ? AND name = ?";
        ExecutorService pool = (ExecutorService) RT.get(config, taskExecuteThreadPoolKeyword);
        ArrayList<Future> futures = new ArrayList<>();
        // Each node is marked running before its work is queued. partial yields a no-argument
        // function that execute-task calls with the dispatcher, node, task data and options, and
        // the pool accepts it as a Callable.
        for (ISeq s = RT.seq(bundledNodes); s != null; s = s.next()) {
            execute.invoke(db, RT.vector(update, "running", null, jobId, RT.get(s.first(), nameKeyword)));
            futures.add(pool.submit((Callable) ((IFn) partialVar.getRawRoot()).invoke(executeTaskVar.getRawRoot(),
                    RT.get(config, dispatcherKeyword), s.first(), taskData, options)));
        }
        Object states = PersistentArrayMap.EMPTY;
        int i = 0;
        // The second pass walks the same sequence, so the index i pairs each node with the future
        // submitted for it.
        for (ISeq s = RT.seq(bundledNodes); s != null; s = s.next()) {
            Future future = futures.get(i++);
            // Failed is the default and stays unless the get succeeds, so every exception path
            // records failure.
            String state = "failed";
            Object result;
            try {
                // Each wait gets only the time left on the shared deadline, start plus timeout
                // seconds in nanoseconds, minus now. With timeout 30 and 10 seconds already spent,
                // the next node gets 20 seconds, and later nodes get less. Without a timeout the
                // wait is unbounded. The stored result is the pr-str of the result entry of the
                // task's return value.
                result = ((IFn) prStrVar.getRawRoot()).invoke(RT.get(timeout == null ? future.get()
                        : future.get(start + (long) (((Number) timeout).doubleValue() * 1e9) - System.nanoTime(), TimeUnit.NANOSECONDS),
                        resultKeyword));
                state = "finished";
            } catch (TimeoutException e) {
                ((IFn) internalNodeKillFn).invoke(s.first());
                future.cancel(true);
                result = "The task timed out after " + timeout + " seconds.";
            } catch (Exception e) {
                // Failures inside the task arrive wrapped in ExecutionException, so the underlying
                // cause's message is stored. Other exceptions, such as an interrupt, keep their
                // own message.
                result = (e instanceof ExecutionException ? e.getCause() : e).getMessage();
            }
            Object name = RT.get(s.first(), nameKeyword);
            execute.invoke(db, RT.vector(update, state, result, jobId, name));
            // The names are keys, so two nodes with the same name leave one entry, holding the
            // state of the later one.
            states = RT.assoc(states, name, state);
        }
        return states;
    }

    @Override
    public Object invoke(Object jobId, Object internalNodeKillFn, Object bundledNodes, Object taskData,
            Object options, Object config) {
        return invokeStatic(jobId, internalNodeKillFn, bundledNodes, taskData, options, config);
    }
}
