/*
 * Builds an ExceptionInfo for a ref that a project does not have. It reads :project_id and :ref
 * from the project map it is given.
 */
package galvotor.orchestrator;

import clojure.lang.AFunction;
import clojure.lang.ExceptionInfo;
import clojure.lang.Keyword;
import clojure.lang.RT;

import java.text.MessageFormat;

public final class errors$unknown_project_ref extends AFunction {
    public static final Keyword kindKeyword = RT.keyword(null, "kind");
    public static final Keyword unknownProjectRefKeyword = RT.keyword("galvotor.orchestrator", "unknown-project-ref");
    public static final Keyword msgKeyword = RT.keyword(null, "msg");
    public static final Keyword detailsKeyword = RT.keyword(null, "details");
    public static final Keyword projectIdKeyword = RT.keyword(null, "project_id");
    public static final Keyword refKeyword = RT.keyword(null, "ref");

    /**
     * RT.get returns null for a missing key or a null project, and that shows as null in the text.
     * Project 5 with ref dev gives "Could not find ref 'dev' of project '5'." Details keep both
     * values under :project_id and :ref, not the whole project.
     */
    public static Object invokeStatic(Object project) {
        Object projectId = RT.get(project, projectIdKeyword);
        Object ref = RT.get(project, refKeyword);
        String msg = MessageFormat.format("Could not find ref ''{1}'' of project ''{0}''.", String.valueOf(projectId), String.valueOf(ref));
        return new ExceptionInfo(msg, RT.mapUniqueKeys(kindKeyword, unknownProjectRefKeyword, msgKeyword, msg,
                detailsKeyword, RT.mapUniqueKeys(projectIdKeyword, projectId, refKeyword, ref)));
    }

    @Override
    public Object invoke(Object project) {
        return invokeStatic(project);
    }
}
