/*
 * Validates a dumpling request body with three field checks. It returns nil when all of them pass,
 * and otherwise a map from each failing field keyword to a one-element vector holding its error
 * message.
 */
package galvotor.orchestrator;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.PersistentArrayMap;
import clojure.lang.RT;
import clojure.lang.Var;

import java.text.MessageFormat;

public final class dumplings$validate_body extends AFunction {
    public static final Keyword nodesKeyword = RT.keyword(null, "nodes");
    public static final Keyword nodeGroupsKeyword = RT.keyword(null, "node_groups");
    public static final Keyword tasksKeyword = RT.keyword(null, "tasks");
    public static final Keyword defaultMessageFormatKeyword = RT.keyword(null, "default-message-format");
    public static final Var validNodesVar = RT.var("galvotor.orchestrator.dumplings", "valid-nodes");
    public static final Var validNodeGroupsVar = RT.var("galvotor.orchestrator.dumplings", "valid-node-groups");
    public static final Var validTasksVar = RT.var("galvotor.orchestrator.dumplings", "valid-tasks");

    public static Object invokeStatic(Object body) {
        IPersistentMap errors = PersistentArrayMap.EMPTY;
        // checks is a flat list of key and validator pairs walked two at a time, so a new field is
        // added as a keyword followed by its validator.
        Object[] checks = {nodesKeyword, validNodesVar.getRawRoot(), nodeGroupsKeyword, validNodeGroupsVar.getRawRoot(),
                tasksKeyword, validTasksVar.getRawRoot()};
        for (int i = 0; i < checks.length; i += 2) {
            Keyword key = (Keyword) checks[i];
            Object value = RT.get(body, key);
            // Each validator sees only its own field's value, and a nil or false result marks that
            // field as failing.
            if (!RT.booleanCast(((IFn) checks[i + 1]).invoke(value))) {
                // The message pattern comes from the validator's metadata under
                // :default-message-format and is filled with the field name as {0} and the value
                // as {2}.
                String format = (String) RT.get(RT.meta(checks[i + 1]), defaultMessageFormatKeyword);
                errors = errors.assoc(key, RT.vector(MessageFormat.format(format, key.getName(), null, value)));
            }
        }
        // An empty error map becomes nil, so callers can test the result for truthiness.
        return errors.count() == 0 ? null : errors;
    }

    @Override
    public Object invoke(Object body) {
        return invokeStatic(body);
    }
}
