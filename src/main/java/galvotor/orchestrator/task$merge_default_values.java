/*
 * Fills in a task's parameter defaults under the parameters the caller supplied.
 */
package galvotor.orchestrator;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

public final class task$merge_default_values extends AFunction {
    public static final Var mergeVar = RT.var("clojure.core", "merge");
    public static final Var getParametersWithDefaultsVar = RT.var("galvotor.orchestrator.task", "get-parameters-with-defaults");
    public static final Keyword metadataKeyword = RT.keyword(null, "metadata");
    public static final Keyword parametersKeyword = RT.keyword(null, "parameters");

    public static Object invokeStatic(Object taskData, Object params) {
        // Parameters are read from metadata, then parameters, of the task data. A missing level
        // yields null, which the defaults step turns into an empty map.
        Object parameters = RT.get(RT.get(taskData, metadataKeyword), parametersKeyword);
        // merge gives the later map priority, so supplied values override defaults. Defaults {a 1,
        // b 2} with params {b 5} give {a 1, b 5}, and null params give just the defaults.
        return ((IFn) mergeVar.getRawRoot()).invoke(((IFn) getParametersWithDefaultsVar.getRawRoot()).invoke(parameters), params);
    }

    @Override
    public Object invoke(Object taskData, Object params) {
        return invokeStatic(taskData, params);
    }
}
