package galvotor.orchestrator;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IMapEntry;
import clojure.lang.IPersistentVector;
import clojure.lang.ISeq;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Var;

public final class task$execute_task_job extends AFunction {
    public static final Var executeVar = RT.var("clojure.java.jdbc", "execute!");
    public static final Var awaitExecuteTaskOnNodesVar = RT.var("galvotor.orchestrator.task", "await-execute-task-on-nodes");
    public static final Var patchingTaskNameVar = RT.var("galvotor.orchestrator.task", "patching-task-name");
    public static final Var reportTaskActivityVar = RT.var("galvotor.orchestrator.task", "report-task-activity");

    public static Object invokeStatic(Object jobId, Object internalNodeKillFn, Object bundledNodes, Object taskData,
            Object config, Object user, Object options) {
        Object db = RT.get(config, RT.keyword(null, "database"));
        IFn execute = (IFn) executeVar.getRawRoot();
        String insert = "INSERT INTO job_status (job_id, state, entry_time) VALUES (?, ?, now())";
        execute.invoke(db, RT.vector(insert, jobId, "running"));
        Object states = ((IFn) awaitExecuteTaskOnNodesVar.getRawRoot()).invoke(jobId, internalNodeKillFn, bundledNodes, taskData, options, config);
        execute.invoke(db, RT.vector("UPDATE job_status SET exit_time = now() WHERE job_id = ? AND state = 'running'", jobId));
        IPersistentVector finished = PersistentVector.EMPTY;
        for (ISeq s = RT.seq(states); s != null; s = s.next()) {
            IMapEntry e = (IMapEntry) s.first();
            if ("finished".equals(e.val())) {
                finished = finished.cons(e.key());
            }
        }
        execute.invoke(db, RT.vector(insert, jobId, finished.count() == RT.count(states) ? "finished" : "failed"));
        String action = patchingTaskNameVar.getRawRoot().equals(RT.get(options, RT.keyword(null, "task"))) ? "patch" : "task";
        PuppetDBClientImpl puppetdb = (PuppetDBClientImpl) RT.get(config, RT.keyword(null, "puppetdb-client"));
        for (ISeq s = RT.seq(finished); s != null; s = s.next()) {
            ((IFn) RT.get(config, RT.keyword(null, "hac-submit!"))).invoke(RT.mapUniqueKeys(RT.keyword(null, "certname"), s.first(),
                    RT.keyword(null, "job_id"), jobId, RT.keyword(null, "action"), action,
                    RT.keyword(null, "facts"), puppetdb.factsForNode(PersistentVector.create(s.first()))));
        }
        return ((IFn) reportTaskActivityVar.getRawRoot()).invoke(jobId, config, user, options);
    }

    @Override
    public Object invoke(Object jobId, Object internalNodeKillFn, Object bundledNodes, Object taskData,
            Object config, Object user, Object options) {
        return invokeStatic(jobId, internalNodeKillFn, bundledNodes, taskData, config, user, options);
    }
}
