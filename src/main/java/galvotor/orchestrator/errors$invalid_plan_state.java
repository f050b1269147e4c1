/*
 * Builds an ExceptionInfo saying a plan cannot be put on the queue in its current state. It is
 * returned, not thrown, and details keeps the plan id under :plan-id.
 */
package galvotor.orchestrator;

import clojure.lang.AFunction;
import clojure.lang.ExceptionInfo;
import clojure.lang.Keyword;
import clojure.lang.RT;

import java.text.MessageFormat;

public final class errors$invalid_plan_state extends AFunction {
    public static final Keyword kindKeyword = RT.keyword(null, "kind");
    public static final Keyword invalidPlanStateKeyword = RT.keyword("galvotor.orchestrator", "invalid-plan-state");
    public static final Keyword msgKeyword = RT.keyword(null, "msg");
    public static final Keyword detailsKeyword = RT.keyword(null, "details");
    public static final Keyword planIdKeyword = RT.keyword(null, "plan-id");

    /**
     * With plan id 7 the message reads "Plan '7' is not in a state that can be added to the
     * queue." Each doubled apostrophe prints as one quote, and a null id prints as null.
     */
    public static Object invokeStatic(Object planId) {
        String msg = MessageFormat.format("Plan ''{0}'' is not in a state that can be added to the queue.", String.valueOf(planId));
        return new ExceptionInfo(msg, RT.mapUniqueKeys(kindKeyword, invalidPlanStateKeyword, msgKeyword, msg,
                detailsKeyword, RT.mapUniqueKeys(planIdKeyword, planId)));
    }

    /**
     * This is the Clojure call path and gives the same result as invokeStatic.
     */
    @Override
    public Object invoke(Object planId) {
        return invokeStatic(planId);
    }
}
