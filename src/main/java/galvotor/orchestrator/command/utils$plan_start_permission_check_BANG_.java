/*
 * Decides whether a user may start plans at all, returning nil when allowed and throwing a
 * not-permitted ExceptionInfo otherwise. Access comes from the wildcard plans:run:* permission or,
 * failing that, from RBAC listing at least one plan the user may run.
 */
package galvotor.orchestrator.command;

import clojure.lang.AFunction;
import clojure.lang.ExceptionInfo;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

public final class utils$plan_start_permission_check_BANG_ extends AFunction {
    public static final Var isPermittedVar = RT.var("galvotor.rbac-client", "is-permitted?");
    public static final Var listPermittedVar = RT.var("galvotor.rbac-client", "list-permitted");
    public static final Keyword rbacTkServiceKeyword = RT.keyword(null, "rbac-tk-service");
    public static final Keyword kindKeyword = RT.keyword(null, "kind");
    public static final Keyword notPermittedKeyword = RT.keyword("galvotor.orchestrator", "not-permitted");
    public static final Keyword msgKeyword = RT.keyword(null, "msg");
    public static final Keyword detailsKeyword = RT.keyword(null, "details");
    public static final Keyword loginKeyword = RT.keyword(null, "login");

    public static Object invokeStatic(Object config, Object user, Object token) {
        Object rbacTkService = RT.get(config, rbacTkServiceKeyword);
        // The list call runs only when the wildcard is denied. RT.seq gives null for both an empty
        // list and nil, so either counts as no permitted plans. A non-nil token replaces the user
        // for the listing.
        if (RT.booleanCast(((IFn) isPermittedVar.getRawRoot()).invoke(rbacTkService, user, "plans:run:*"))
                || RT.seq(((IFn) listPermittedVar.getRawRoot()).invoke(rbacTkService, token == null ? user : token, "plans", "run")) != null) {
            return null;
        }
        // :details holds only the login, since no single plan is being checked; the message reads
        // like "User 'admin' may not run plans.".
        Object login = RT.get(user, loginKeyword);
        String msg = "User '" + login + "' may not run plans.";
        throw new ExceptionInfo(msg, RT.mapUniqueKeys(kindKeyword, notPermittedKeyword, msgKeyword, msg,
                detailsKeyword, RT.mapUniqueKeys(loginKeyword, login)));
    }

    @Override
    public Object invoke(Object config, Object user, Object token) {
        return invokeStatic(config, user, token);
    }
}
