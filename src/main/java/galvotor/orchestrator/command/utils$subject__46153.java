/*
 * Validates a subject. nil passes; otherwise it must be a persistent map whose :login is a string
 * and whose :id is non-nil and accepted by is-uuid.
 */
package galvotor.orchestrator.command;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

public final class utils$subject__46153 extends AFunction {
    public static final Var isUuidVar = RT.var("galvotor.orchestrator.command.utils", "is-uuid");
    public static final Keyword loginKeyword = RT.keyword(null, "login");
    public static final Keyword idKeyword = RT.keyword(null, "id");

    public static Object invokeStatic(Object subject) {
        // Example: {:login "admin" :id "123e4567-e89b-12d3-a456-426614174000"} passes. The same
        // map with :id nil fails because of the explicit null check, even though is-uuid alone
        // accepts nil.
        return subject == null || subject instanceof IPersistentMap m && m.valAt(loginKeyword) instanceof String
                && m.valAt(idKeyword) != null && RT.booleanCast(((IFn) isUuidVar.getRawRoot()).invoke(m.valAt(idKeyword)));
    }

    @Override
    public Object invoke(Object subject) {
        return invokeStatic(subject);
    }
}
