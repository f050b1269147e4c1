/*
 * Runs a submitted task job from start to end and records its lifecycle in the database. A running
 * job_status row is written before the nodes run, and its exit time is stamped after they return.
 * A second row then records the overall outcome. Each node that finished is sent to hac-submit!
 * with its PuppetDB facts, and the result of reporting the activity is returned.
 */
package galvotor.orchestrator;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IMapEntry;
import clojure.lang.IPersistentVector;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Var;

public final class task$execute_task_job extends AFunction {
    public static final Var executeVar = RT.var("clojure.java.jdbc", "execute!");
    public static final Var awaitExecuteTaskOnNodesVar = RT.var("galvotor.orchestrator.task", "await-execute-task-on-nodes");
    public static final Var patchingTaskNameVar = RT.var("galvotor.orchestrator.task", "patching-task-name");
    public static final Var reportTaskActivityVar = RT.var("galvotor.orchestrator.task", "report-task-activity");
    public static final Keyword databaseKeyword = RT.keyword(null, "database");
    public static final Keyword taskKeyword = RT.keyword(null, "task");
    public static final Keyword puppetdbClientKeyword = RT.keyword(null, "puppetdb-client");
    public static final Keyword hacSubmitKeyword = RT.keyword(null, "hac-submit!");
    public static final Keyword certnameKeyword = RT.keyword(null, "certname");
    public static final Keyword jobIdKeyword = RT.keyword(null, "job_id");
    public static final Keyword actionKeyword = RT.keyword(null, "action");
    public static final Keyword factsKeyword = RT.keyword(null, "facts");

    public static Object invokeStatic(Object jobId, Object internalNodeKillFn, Object bundledNodes, Object taskData,
            Object config, Object user, Object options) {
        Object db = RT.get(config, databaseKeyword);
        IFn execute = (IFn) executeVar.getRawRoot();
        String insert = "INSERT INTO job_status (job_id, state, entry_time) VALUES (?, ?, now())";
        // This running row holds the entry time that get-task-duration later subtracts from
        // exit_time.
        execute.invoke(db, RT.vector(insert, jobId, "running"));
        // This call blocks until every node has finished, failed or timed out, and returns a map
        // from node name to state.
        Object states = ((IFn) awaitExecuteTaskOnNodesVar.getRawRoot()).invoke(jobId, internalNodeKillFn, bundledNodes, taskData, options, config);
        // The exit time is stamped on the running row, not on a new one, so the duration query
        // finds both times on the same row.
        execute.invoke(db, RT.vector("UPDATE job_status SET exit_time = now() WHERE job_id = ? AND state = 'running'", jobId));
        IPersistentVector finished = PersistentVector.EMPTY;
        for (ISeq s = RT.seq(states); s != null; s = s.next()) {
            IMapEntry e = (IMapEntry) s.first();
            if ("finished".equals(e.val())) {
                finished = finished.cons(e.key());
            }
        }
        // An outcome row is inserted rather than the running row updated, so job_status keeps a
        // history per job. The job counts as finished only when every node finished: 3 nodes with
        // 2 finished gives failed, while zero nodes gives 0 equal to 0 and so finished.
        execute.invoke(db, RT.vector(insert, jobId, finished.count() == RT.count(states) ? "finished" : "failed"));
        // The action is patch when the requested task equals the value of patching-task-name, and
        // task otherwise.
        String action = patchingTaskNameVar.getRawRoot().equals(RT.get(options, taskKeyword)) ? "patch" : "task";
        PuppetDBClientImpl puppetdb = (PuppetDBClientImpl) RT.get(config, puppetdbClientKeyword);
        // Only finished nodes are submitted, one call each, with facts fetched for a one-element
        // vector holding that certname.
        for (ISeq s = RT.seq(finished); s != null; s = s.next()) {
            ((IFn) RT.get(config, hacSubmitKeyword)).invoke(RT.mapUniqueKeys(certnameKeyword, s.first(),
                    jobIdKeyword, jobId, actionKeyword, action,
                    factsKeyword, puppetdb.factsForNode(PersistentVector.create(s.first()))));
        }
        return ((IFn) reportTaskActivityVar.getRawRoot()).invoke(jobId, config, user, options);
    }

    @Override
    public Object invoke(Object jobId, Object internalNodeKillFn, Object bundledNodes, Object taskData,
            Object config, Object user, Object options) {
        return invokeStatic(jobId, internalNodeKillFn, bundledNodes, taskData, config, user, options);
    }
}
