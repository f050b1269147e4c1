/*
 * Starts a task job and returns its id without waiting for it to run. The six-argument form loads
 * and validates the task data, from a project when project_id is set and otherwise from an
 * environment. Both forms then validate the command, merge parameter defaults and build the list
 * of target nodes. They write the job, job_status and per-node rows, and hand the job with a kill
 * function to submit-task-job.
 */
package galvotor.orchestrator;

import clojure.lang.AFunction;
import clojure.lang.ExceptionInfo;
import clojure.lang.IFn;
import clojure.lang.IPersistentVector;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Var;

public final class task$run_task extends AFunction {
    public static final Var environmentTaskVar = RT.var("galvotor.task-store", "environment-task");
    public static final Var projectTaskVar = RT.var("galvotor.task-store", "project-task");
    public static final Var validateTaskDataVar = RT.var("galvotor.orchestrator.task", "validate-task-data");
    public static final Var validateProjectTaskDataVar = RT.var("galvotor.orchestrator.task", "validate-project-task-data");
    public static final Var validateCommandVar = RT.var("galvotor.orchestrator.task", "validate-command");
    public static final Var mergeSuppliedParametersWithDefaultsVar = RT.var("galvotor.orchestrator.task", "merge-supplied-parameters-with-defaults");
    public static final Var sanitizeOptionsVar = RT.var("galvotor.orchestrator.task", "sanitize-options");
    public static final Var submitTaskJobVar = RT.var("galvotor.orchestrator.task", "submit-task-job");
    public static final Var connectionInfoVar = RT.var("galvotor.inventory-client", "connection-info");
    public static final Var stopTaskVar = RT.var("galvotor.dispatcher", "stop-task");
    public static final Var emptyTargetVar = RT.var("galvotor.orchestrator.errors", "empty-target");
    public static final Var insertVar = RT.var("clojure.java.jdbc", "insert!");
    public static final Var executeVar = RT.var("clojure.java.jdbc", "execute!");
    public static final Var partialVar = RT.var("clojure.core", "partial");
    public static final Var prStrVar = RT.var("clojure.core", "pr-str");
    public static final Keyword taskKeyword = RT.keyword(null, "task");
    public static final Keyword environmentKeyword = RT.keyword(null, "environment");
    public static final Keyword projectIdKeyword = RT.keyword(null, "project_id");
    public static final Keyword nameKeyword = RT.keyword(null, "name");
    public static final Keyword targetKeyword = RT.keyword(null, "target");
    public static final Keyword taskStoreKeyword = RT.keyword(null, "task-store");
    public static final Keyword refKeyword = RT.keyword(null, "ref");
    public static final Keyword nodesKeyword = RT.keyword(null, "nodes");
    public static final Keyword inventoryServiceClientKeyword = RT.keyword(null, "inventory-service-client");
    public static final Keyword targetsKeyword = RT.keyword(null, "targets");
    public static final Keyword hostnamesKeyword = RT.keyword(null, "hostnames");
    public static final Keyword scopeKeyword = RT.keyword(null, "scope");
    public static final Keyword databaseKeyword = RT.keyword(null, "database");
    public static final Keyword jobsKeyword = RT.keyword(null, "jobs");
    public static final Keyword commandKeyword = RT.keyword(null, "command");
    public static final Keyword ownerKeyword = RT.keyword(null, "owner");
    public static final Keyword loginKeyword = RT.keyword(null, "login");
    public static final Keyword optionsKeyword = RT.keyword(null, "options");
    public static final Keyword idKeyword = RT.keyword(null, "id");
    public static final Keyword dispatcherKeyword = RT.keyword(null, "dispatcher");
    public static final Keyword jobKeyword = RT.keyword(null, "job");

    public static Object invokeStatic(Object nodeData, Object config, Object command, Object user, Object options, Object request) {
        Object store = RT.get(config, taskStoreKeyword);
        Object task = RT.get(options, taskKeyword);
        Object taskData;
        // project_id decides the source. Any environment in the options is then ignored for
        // lookup, though it is still stored on the job row.
        if (RT.get(options, projectIdKeyword) != null) {
            Object project = RT.mapUniqueKeys(projectIdKeyword, RT.get(options, projectIdKeyword),
                    refKeyword, RT.get(options, refKeyword));
            // The looked-up task data passes through validation before use, so a missing or
            // invalid task is rejected by the validator before anything is written.
            taskData = ((IFn) validateProjectTaskDataVar.getRawRoot()).invoke(task, project,
                    ((IFn) projectTaskVar.getRawRoot()).invoke(store, project, task));
        } else {
            Object environment = RT.get(options, environmentKeyword);
            taskData = ((IFn) validateTaskDataVar.getRawRoot()).invoke(task, environment,
                    ((IFn) environmentTaskVar.getRawRoot()).invoke(store, environment, task));
        }
        return invokeStatic(nodeData, config, command, user, options, request, taskData);
    }

    /**
     * The seven-argument form takes task data already loaded, so callers holding it skip the store
     * lookup.
     */
    public static Object invokeStatic(Object nodeData, Object config, Object command, Object user, Object options, Object request,
            Object taskData) {
        ((IFn) validateCommandVar.getRawRoot()).invoke(options, taskData);
        // options is rebound here, so every later step, including the stored options and the
        // submitted job, sees the merged params.
        options = ((IFn) mergeSuppliedParametersWithDefaultsVar.getRawRoot()).invoke(taskData, options);
        IPersistentVector bundledNodes = PersistentVector.EMPTY;
        // Each named node is paired with connection details from the inventory client. cons on a
        // vector appends, so these come first, in their given order.
        for (ISeq s = RT.seq(RT.get(nodeData, nodesKeyword)); s != null; s = s.next()) {
            bundledNodes = bundledNodes.cons(RT.mapUniqueKeys(nameKeyword, s.first(), targetKeyword,
                    ((IFn) connectionInfoVar.getRawRoot()).invoke(RT.get(config, inventoryServiceClientKeyword), s.first())));
        }
        // Every hostname in every target becomes its own node, whose target is that target map
        // minus hostnames. A target {transport ssh, hostnames [a b]} gives nodes a and b, each
        // with target {transport ssh}.
        for (ISeq t = RT.seq(RT.get(options, targetsKeyword)); t != null; t = t.next()) {
            for (ISeq s = RT.seq(RT.get(t.first(), hostnamesKeyword)); s != null; s = s.next()) {
                bundledNodes = bundledNodes.cons(RT.mapUniqueKeys(nameKeyword, s.first(), targetKeyword, RT.dissoc(t.first(), hostnamesKeyword)));
            }
        }
        // An empty node list is rejected before any database write, with the environment and scope
        // passed to the empty-target error.
        if (bundledNodes.count() == 0) {
            throw (ExceptionInfo) ((IFn) emptyTargetVar.getRawRoot()).invoke(RT.get(options, environmentKeyword),
                    RT.get(options, scopeKeyword));
        }
        Object db = RT.get(config, databaseKeyword);
        // insert! returns the inserted rows, and the job id is read from the first row's id. The
        // options column holds the printed form of the options after sanitize-options, not the raw
        // options.
        Object jobId = RT.get(RT.first(((IFn) insertVar.getRawRoot()).invoke(db, jobsKeyword, RT.mapUniqueKeys(
                commandKeyword, command, ownerKeyword, RT.get(user, loginKeyword),
                environmentKeyword, RT.get(options, environmentKeyword), taskKeyword, RT.get(options, taskKeyword),
                optionsKeyword, ((IFn) prStrVar.getRawRoot()).invoke(((IFn) sanitizeOptionsVar.getRawRoot()).invoke(taskData, options))))),
                idKeyword);
        IFn execute = (IFn) executeVar.getRawRoot();
        // The job starts in state new. The running row and its entry time are added later by
        // execute-task-job.
        execute.invoke(db, RT.vector("INSERT INTO job_status (job_id, state, entry_time) VALUES (?, 'new', now())", jobId));
        // Each node gets a row in state new, which await-execute-task-on-nodes later updates to
        // running and then to finished or failed.
        for (ISeq s = RT.seq(bundledNodes); s != null; s = s.next()) {
            execute.invoke(db, RT.vector("INSERT INTO nodes (job_id, name, state) VALUES (?, ?, 'new')", jobId, RT.get(s.first(), nameKeyword)));
        }
        // The kill function is stop-task with the dispatcher already bound, so it is later called
        // with just the node map.
        Object killFn = ((IFn) partialVar.getRawRoot()).invoke(stopTaskVar.getRawRoot(), RT.get(config, dispatcherKeyword));
        ((IFn) submitTaskJobVar.getRawRoot()).invoke(jobId, killFn, bundledNodes, taskData, config, user, options);
        // Returns {job {id 17, name "17"}} for job id 17. The name is the id as text.
        return RT.mapUniqueKeys(jobKeyword, RT.mapUniqueKeys(idKeyword, jobId, nameKeyword, String.valueOf(jobId)));
    }

    @Override
    public Object invoke(Object nodeData, Object config, Object command, Object user, Object options, Object request) {
        return invokeStatic(nodeData, config, command, user, options, request);
    }

    @Override
    public Object invoke(Object nodeData, Object config, Object command, Object user, Object options, Object request,
            Object taskData) {
        return invokeStatic(nodeData, config, command, user, options, request, taskData);
    }
}
