/*
 * Builds an ExceptionInfo for an environment that could not be found, with the environment under
 * :env in details.
 */
package galvotor.orchestrator;

import clojure.lang.AFunction;
import clojure.lang.ExceptionInfo;
import clojure.lang.Keyword;
import clojure.lang.RT;

import java.text.MessageFormat;

public final class errors$unknown_environment extends AFunction {
    public static final Keyword kindKeyword = RT.keyword(null, "kind");
    public static final Keyword unknownEnvironmentKeyword = RT.keyword("galvotor.orchestrator", "unknown-environment");
    public static final Keyword msgKeyword = RT.keyword(null, "msg");
    public static final Keyword detailsKeyword = RT.keyword(null, "details");
    public static final Keyword envKeyword = RT.keyword(null, "env");

    /**
     * Env prod gives "Could not find environment 'prod'." A null env prints as 'null'. The :env
     * key is the same one the unknown-plan error uses.
     */
    public static Object invokeStatic(Object env) {
        String msg = MessageFormat.format("Could not find environment ''{0}''.", String.valueOf(env));
        return new ExceptionInfo(msg, RT.mapUniqueKeys(kindKeyword, unknownEnvironmentKeyword, msgKeyword, msg,
                detailsKeyword, RT.mapUniqueKeys(envKeyword, env)));
    }

    @Override
    public Object invoke(Object env) {
        return invokeStatic(env);
    }
}
