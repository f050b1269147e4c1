/*
 * Builds an ExceptionInfo, without throwing it, saying that a target matched no nodes in an
 * environment. It is tagged :galvotor.orchestrator/empty-target and keeps env and target unchanged
 * under :details.
 */
package galvotor.orchestrator;

import clojure.lang.AFunction;
import clojure.lang.ExceptionInfo;
import clojure.lang.Keyword;
import clojure.lang.RT;

import java.text.MessageFormat;

public final class errors$empty_target extends AFunction {
    public static final Keyword kindKeyword = RT.keyword(null, "kind");
    public static final Keyword emptyTargetKeyword = RT.keyword("galvotor.orchestrator", "empty-target");
    public static final Keyword msgKeyword = RT.keyword(null, "msg");
    public static final Keyword detailsKeyword = RT.keyword(null, "details");
    public static final Keyword envKeyword = RT.keyword(null, "env");
    public static final Keyword targetKeyword = RT.keyword(null, "target");

    public static Object invokeStatic(Object env, Object target) {
        // env is passed first but appears as {0} after {1}, and the doubled quotes print as single
        // quotes, so env prod and target web give The target web in environment 'prod' matches no
        // nodes.
        String msg = MessageFormat.format("The target {1} in environment ''{0}'' matches no nodes.", String.valueOf(env), String.valueOf(target));
        return new ExceptionInfo(msg, RT.mapUniqueKeys(kindKeyword, emptyTargetKeyword, msgKeyword, msg,
                detailsKeyword, RT.mapUniqueKeys(envKeyword, env, targetKeyword, target)));
    }

    @Override
    public Object invoke(Object env, Object target) {
        return invokeStatic(env, target);
    }
}
