package galvotor.orchestrator;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IPersistentVector;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Var;

public final class task$report_task_activity extends AFunction {
    public static final Var reportVar = RT.var("galvotor.activity-reporter", "report!");
    public static final Var getNodesRunVar = RT.var("galvotor.orchestrator.command.utils", "get-nodes-run");
    public static final Var getTaskDurationVar = RT.var("galvotor.orchestrator.task", "get-task-duration");
    public static final Keyword taskKeyword = RT.keyword(null, "task");

    public static Object invokeStatic(Object jobId, Object config, Object user, Object options) {
        Object db = RT.get(config, RT.keyword(null, "database"));
        IPersistentVector names = PersistentVector.EMPTY;
        for (ISeq s = RT.seq(((IFn) getNodesRunVar.getRawRoot()).invoke(db, jobId)); s != null; s = s.next()) {
            names = names.cons(RT.get(s.first(), RT.keyword(null, "name")));
        }
        return ((IFn) reportVar.getRawRoot()).invoke(RT.get(config, RT.keyword(null, "activity-reporter")), RT.mapUniqueKeys(
                RT.keyword(null, "subject"), user, taskKeyword, RT.get(options, taskKeyword), RT.keyword(null, "job_id"), jobId,
                RT.keyword(null, "nodes"), names, RT.keyword(null, "duration"), ((IFn) getTaskDurationVar.getRawRoot()).invoke(db, jobId)));
    }

    @Override
    public Object invoke(Object jobId, Object config, Object user, Object options) {
        return invokeStatic(jobId, config, user, options);
    }
}
