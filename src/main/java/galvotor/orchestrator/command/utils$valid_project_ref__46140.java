/*
 * Validates a project reference map. nil passes; otherwise it must be a persistent map with both
 * :project_id and :ref present, the first accepted by is-project and the second by valid-ref.
 */
package galvotor.orchestrator.command;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

public final class utils$valid_project_ref__46140 extends AFunction {
    public static final Var isProjectVar = RT.var("galvotor.orchestrator.command.utils", "is-project");
    public static final Var validRefVar = RT.var("galvotor.orchestrator.command.utils", "valid-ref");
    public static final Keyword projectIdKeyword = RT.keyword(null, "project_id");
    public static final Keyword refKeyword = RT.keyword(null, "ref");

    public static Object invokeStatic(Object projectRef) {
        // Both lookups run before the type check; the instanceof test below then rejects anything
        // that is not a persistent map.
        Object project = RT.get(projectRef, projectIdKeyword);
        Object ref = RT.get(projectRef, refKeyword);
        // The explicit non-nil checks matter because is-project and valid-ref each accept nil on
        // their own. Example: {:project_id "p"} without :ref fails.
        return projectRef == null || projectRef instanceof IPersistentMap && project != null && ref != null
                && RT.booleanCast(((IFn) isProjectVar.getRawRoot()).invoke(project))
                && RT.booleanCast(((IFn) validRefVar.getRawRoot()).invoke(ref));
    }

    @Override
    public Object invoke(Object projectRef) {
        return invokeStatic(projectRef);
    }
}
