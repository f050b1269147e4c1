/*
 * Returns options with params replaced by the task's defaults merged under the supplied params.
 */
package galvotor.orchestrator;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

public final class task$merge_supplied_parameters_with_defaults extends AFunction {
    public static final Var mergeDefaultValuesVar = RT.var("galvotor.orchestrator.task", "merge-default-values");
    public static final Keyword paramsKeyword = RT.keyword(null, "params");

    public static Object invokeStatic(Object taskData, Object options) {
        // Options {task x, params {b 5}} with defaults {a 1} become {task x, params {a 1, b 5}}.
        // All other keys are left as they are.
        return RT.assoc(options, paramsKeyword, ((IFn) mergeDefaultValuesVar.getRawRoot()).invoke(taskData, RT.get(options, paramsKeyword)));
    }

    @Override
    public Object invoke(Object taskData, Object options) {
        return invokeStatic(taskData, options);
    }
}
