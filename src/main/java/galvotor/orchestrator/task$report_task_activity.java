/*
 * Sends one activity report for a job to the configured reporter. The report names the user as
 * subject, the task, the job id, the names of the nodes the job ran on, and the duration read back
 * from job_status.
 */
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
    public static final Keyword databaseKeyword = RT.keyword(null, "database");
    public static final Keyword nameKeyword = RT.keyword(null, "name");
    public static final Keyword activityReporterKeyword = RT.keyword(null, "activity-reporter");
    public static final Keyword subjectKeyword = RT.keyword(null, "subject");
    public static final Keyword jobIdKeyword = RT.keyword(null, "job_id");
    public static final Keyword nodesKeyword = RT.keyword(null, "nodes");
    public static final Keyword durationKeyword = RT.keyword(null, "duration");

    public static Object invokeStatic(Object jobId, Object config, Object user, Object options) {
        Object db = RT.get(config, databaseKeyword);
        IPersistentVector names = PersistentVector.EMPTY;
        // Node names are collected in the order get-nodes-run returns its rows, and each row must
        // carry a name key.
        for (ISeq s = RT.seq(((IFn) getNodesRunVar.getRawRoot()).invoke(db, jobId)); s != null; s = s.next()) {
            names = names.cons(RT.get(s.first(), nameKeyword));
        }
        // The duration is looked up at report time, so it is null if exit_time has not yet been
        // written for the job. The reporter's return value is what this function and
        // execute-task-job return.
        return ((IFn) reportVar.getRawRoot()).invoke(RT.get(config, activityReporterKeyword), RT.mapUniqueKeys(
                subjectKeyword, user, taskKeyword, RT.get(options, taskKeyword), jobIdKeyword, jobId,
                nodesKeyword, names, durationKeyword, ((IFn) getTaskDurationVar.getRawRoot()).invoke(db, jobId)));
    }

    @Override
    public Object invoke(Object jobId, Object config, Object user, Object options) {
        return invokeStatic(jobId, config, user, options);
    }
}
