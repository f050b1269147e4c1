/*
 * Checks that a user may run a named plan, returning nil on success and throwing an ExceptionInfo
 * of kind :galvotor.orchestrator/not-permitted otherwise. Two RBAC permissions are asked through
 * is-permitted?: the wildcard tasks:run:* and the plan-specific plans:run:<plan>.
 */
package galvotor.orchestrator.command;

import clojure.lang.AFunction;
import clojure.lang.ExceptionInfo;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

public final class utils$plan_run_permission_check_BANG_ extends AFunction {
    public static final Var isPermittedVar = RT.var("galvotor.rbac-client", "is-permitted?");
    public static final Keyword rbacTkServiceKeyword = RT.keyword(null, "rbac-tk-service");
    public static final Keyword kindKeyword = RT.keyword(null, "kind");
    public static final Keyword notPermittedKeyword = RT.keyword("galvotor.orchestrator", "not-permitted");
    public static final Keyword msgKeyword = RT.keyword(null, "msg");
    public static final Keyword detailsKeyword = RT.keyword(null, "details");
    public static final Keyword loginKeyword = RT.keyword(null, "login");
    public static final Keyword planKeyword = RT.keyword(null, "plan");

    public static Object invokeStatic(Object config, Object user, Object planName) {
        IFn isPermitted = (IFn) isPermittedVar.getRawRoot();
        Object rbacTkService = RT.get(config, rbacTkServiceKeyword);
        // || stops at the first true value, so a user holding tasks:run:* never triggers the
        // second RBAC query. Example: plan "deploy" checks "plans:run:deploy" only when the
        // wildcard is denied.
        if (RT.booleanCast(isPermitted.invoke(rbacTkService, user, "tasks:run:*"))
                || RT.booleanCast(isPermitted.invoke(rbacTkService, user, "plans:run:" + planName))) {
            return null;
        }
        // The error puts the login and the plan name under :details and the same text under :msg
        // and in the exception message, for example "User 'admin' may not run the plan 'deploy'.".
        Object login = RT.get(user, loginKeyword);
        String msg = "User '" + login + "' may not run the plan '" + planName + "'.";
        throw new ExceptionInfo(msg, RT.mapUniqueKeys(kindKeyword, notPermittedKeyword, msgKeyword, msg,
                detailsKeyword, RT.mapUniqueKeys(loginKeyword, login, planKeyword, planName)));
    }

    @Override
    public Object invoke(Object config, Object user, Object planName) {
        return invokeStatic(config, user, planName);
    }
}
