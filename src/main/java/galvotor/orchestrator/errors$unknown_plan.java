/*
 * Builds an ExceptionInfo for a plan that is missing from an environment. Both values are kept
 * under :env and :plan in details.
 */
package galvotor.orchestrator;

import clojure.lang.AFunction;
import clojure.lang.ExceptionInfo;
import clojure.lang.Keyword;
import clojure.lang.RT;

import java.text.MessageFormat;

public final class errors$unknown_plan extends AFunction {
    public static final Keyword kindKeyword = RT.keyword(null, "kind");
    public static final Keyword unknownPlanKeyword = RT.keyword("galvotor.orchestrator", "unknown-plan");
    public static final Keyword msgKeyword = RT.keyword(null, "msg");
    public static final Keyword detailsKeyword = RT.keyword(null, "details");
    public static final Keyword envKeyword = RT.keyword(null, "env");
    public static final Keyword planKeyword = RT.keyword(null, "plan");

    /**
     * The environment is the first argument, yet its placeholder {0} comes second in the text. Env
     * prod and plan deploy give "Could not find plan 'deploy' in environment 'prod'."
     */
    public static Object invokeStatic(Object env, Object plan) {
        String msg = MessageFormat.format("Could not find plan ''{1}'' in environment ''{0}''.", String.valueOf(env), String.valueOf(plan));
        return new ExceptionInfo(msg, RT.mapUniqueKeys(kindKeyword, unknownPlanKeyword, msgKeyword, msg,
                detailsKeyword, RT.mapUniqueKeys(envKeyword, env, planKeyword, plan)));
    }

    @Override
    public Object invoke(Object env, Object plan) {
        return invokeStatic(env, plan);
    }
}
