/*
 * Builds an ExceptionInfo for a plan that a project's ref does not contain. It takes the project
 * map itself and reads :project_id and :ref from it, so callers pass the map, not an id.
 */
package galvotor.orchestrator;

import clojure.lang.AFunction;
import clojure.lang.ExceptionInfo;
import clojure.lang.Keyword;
import clojure.lang.RT;

import java.text.MessageFormat;

public final class errors$unknown_project_plan extends AFunction {
    public static final Keyword kindKeyword = RT.keyword(null, "kind");
    public static final Keyword unknownProjectPlanKeyword = RT.keyword("galvotor.orchestrator", "unknown-project-plan");
    public static final Keyword msgKeyword = RT.keyword(null, "msg");
    public static final Keyword detailsKeyword = RT.keyword(null, "details");
    public static final Keyword projectIdKeyword = RT.keyword(null, "project_id");
    public static final Keyword refKeyword = RT.keyword(null, "ref");
    public static final Keyword planKeyword = RT.keyword(null, "plan");

    /**
     * A null project, or one lacking either key, leaves that value null, and it prints as null.
     * Placeholders {2}, {1} and {0} take plan, ref and project: project 5, ref main and plan build
     * give "Could not find plan 'build' in ref 'main' of project '5'." Details hold all three
     * values.
     */
    public static Object invokeStatic(Object project, Object plan) {
        Object projectId = RT.get(project, projectIdKeyword);
        Object ref = RT.get(project, refKeyword);
        String msg = MessageFormat.format("Could not find plan ''{2}'' in ref ''{1}'' of project ''{0}''.", String.valueOf(projectId), String.valueOf(ref), String.valueOf(plan));
        return new ExceptionInfo(msg, RT.mapUniqueKeys(kindKeyword, unknownProjectPlanKeyword, msgKeyword, msg,
                detailsKeyword, RT.mapUniqueKeys(projectIdKeyword, projectId, refKeyword, ref, planKeyword, plan)));
    }

    @Override
    public Object invoke(Object project, Object plan) {
        return invokeStatic(project, plan);
    }
}
