/*
 * Builds an ExceptionInfo for a project id with no matching project, and returns it rather than
 * throwing it.
 */
package galvotor.orchestrator;

import clojure.lang.AFunction;
import clojure.lang.ExceptionInfo;
import clojure.lang.Keyword;
import clojure.lang.RT;

import java.text.MessageFormat;

public final class errors$unknown_project extends AFunction {
    public static final Keyword kindKeyword = RT.keyword(null, "kind");
    public static final Keyword unknownProjectKeyword = RT.keyword("galvotor.orchestrator", "unknown-project");
    public static final Keyword msgKeyword = RT.keyword(null, "msg");
    public static final Keyword detailsKeyword = RT.keyword(null, "details");
    /**
     * This details key is spelled with an underscore, :project_id, unlike the hyphenated keys
     * elsewhere, so anyone reading the details map must use that exact spelling.
     */
    public static final Keyword projectIdKeyword = RT.keyword(null, "project_id");

    /**
     * Project 17 gives "Could not find project '17'." A null id prints as 'null'.
     */
    public static Object invokeStatic(Object projectId) {
        String msg = MessageFormat.format("Could not find project ''{0}''.", String.valueOf(projectId));
        return new ExceptionInfo(msg, RT.mapUniqueKeys(kindKeyword, unknownProjectKeyword, msgKeyword, msg,
                detailsKeyword, RT.mapUniqueKeys(projectIdKeyword, projectId)));
    }

    @Override
    public Object invoke(Object projectId) {
        return invokeStatic(projectId);
    }
}
