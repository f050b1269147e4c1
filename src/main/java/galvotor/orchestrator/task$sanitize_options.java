/*
 * Redacts sensitive parameter values in the options map before they are used elsewhere. Each entry
 * in the task's metadata parameters map is checked, and each parameter marked sensitive that
 * already appears under options' params has its value overwritten. The updated options map is
 * returned.
 */
package galvotor.orchestrator;

import clojure.lang.AFunction;
import clojure.lang.IMapEntry;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.RT;

public final class task$sanitize_options extends AFunction {
    public static final Keyword paramsKeyword = RT.keyword(null, "params");
    public static final Keyword metadataKeyword = RT.keyword(null, "metadata");
    public static final Keyword parametersKeyword = RT.keyword(null, "parameters");
    public static final Keyword sensitiveKeyword = RT.keyword(null, "sensitive");

    public static Object invokeStatic(Object taskData, Object options) {
        Object parameters = RT.get(RT.get(taskData, metadataKeyword), parametersKeyword);
        for (ISeq s = RT.seq(parameters); s != null; s = s.next()) {
            IMapEntry e = (IMapEntry) s.first();
            // Both conditions must hold, so a sensitive key absent from params is never added. For
            // example, params {:password "x"} with parameters {:password {:sensitive true}}
            // becomes {:password "Sensitive [value redacted]"}.
            if (RT.booleanCast(RT.get(e.val(), sensitiveKeyword))
                    && RT.booleanCast(RT.contains(RT.get(options, paramsKeyword), e.key()))) {
                // Each hit reassigns options, so later matches build on earlier redactions.
                options = RT.assoc(options, paramsKeyword, RT.assoc(RT.get(options, paramsKeyword), e.key(), "Sensitive [value redacted]"));
            }
        }
        return options;
    }

    @Override
    public Object invoke(Object taskData, Object options) {
        return invokeStatic(taskData, options);
    }
}
