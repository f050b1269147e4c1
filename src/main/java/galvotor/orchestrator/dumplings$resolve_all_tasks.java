/*
 * Collapses a dumpling's all_tasks value, expected as a collection of booleans, into one flag.
 */
package galvotor.orchestrator;

import clojure.lang.AFunction;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.RT;

public final class dumplings$resolve_all_tasks extends AFunction {
    public static final Keyword allTasksKeyword = RT.keyword(null, "all_tasks");
    public static final Keyword tasksKeyword = RT.keyword(null, "tasks");

    public static Object invokeStatic(Object result) {
        // Any element equal to Boolean true wins, so the map gets :all_tasks true and loses
        // :tasks; [false true] gives true, while [false] or nil keeps :tasks and sets false.
        for (ISeq s = RT.seq(RT.get(result, allTasksKeyword)); s != null; s = s.next()) {
            if (Boolean.TRUE.equals(s.first())) {
                return RT.dissoc(RT.assoc(result, allTasksKeyword, Boolean.TRUE), tasksKeyword);
            }
        }
        return RT.assoc(result, allTasksKeyword, Boolean.FALSE);
    }

    @Override
    public Object invoke(Object result) {
        return invokeStatic(result);
    }
}
