/*
 * Guards a view action by asking the rbac client whether the user holds the orchestrator view
 * permission. It returns nil when the user does and otherwise throws an ExceptionInfo tagged
 * :galvotor.orchestrator/not-permitted.
 */
package galvotor.orchestrator.command;

import clojure.lang.AFunction;
import clojure.lang.ExceptionInfo;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

public final class utils$view_permission_check_BANG_ extends AFunction {
    public static final Var isPermittedVar = RT.var("galvotor.rbac-client", "is-permitted?");
    public static final Var orchViewPermissionVar = RT.var("galvotor.orchestrator.command.utils", "orch-view-permission");
    public static final Keyword kindKeyword = RT.keyword(null, "kind");
    public static final Keyword notPermittedKeyword = RT.keyword("galvotor.orchestrator", "not-permitted");
    public static final Keyword msgKeyword = RT.keyword(null, "msg");
    public static final Keyword detailsKeyword = RT.keyword(null, "details");
    public static final Keyword loginKeyword = RT.keyword(null, "login");
    public static final Keyword permissionKeyword = RT.keyword(null, "permission");

    public static Object invokeStatic(Object rbacService, Object user) {
        // The permission is read once, so the value that is checked is the same value reported in
        // the error.
        Object permission = orchViewPermissionVar.getRawRoot();
        if (RT.booleanCast(((IFn) isPermittedVar.getRawRoot()).invoke(rbacService, user, permission))) {
            return null;
        }
        // The message and :details both carry the user's :login and the permission; a user map
        // without :login puts the text null into the message, e.g. User 'null' does not have the
        // permission '...'.
        Object login = RT.get(user, loginKeyword);
        String msg = "User '" + login + "' does not have the permission '" + permission + "'.";
        throw new ExceptionInfo(msg, RT.mapUniqueKeys(kindKeyword, notPermittedKeyword, msgKeyword, msg,
                detailsKeyword, RT.mapUniqueKeys(loginKeyword, login, permissionKeyword, permission)));
    }

    @Override
    public Object invoke(Object rbacService, Object user) {
        return invokeStatic(rbacService, user);
    }
}
