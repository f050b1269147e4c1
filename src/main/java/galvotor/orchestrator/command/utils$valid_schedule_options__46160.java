/*
 * Accepts nil, or options that schema.core/check finds conforming to {:interval {:units (enum
 * "seconds") :value PosInt}}.
 */
package galvotor.orchestrator.command;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

public final class utils$valid_schedule_options__46160 extends AFunction {
    public static final Var checkVar = RT.var("schema.core", "check");
    public static final Var enumVar = RT.var("schema.core", "enum");
    public static final Var posIntVar = RT.var("galvotor.orchestrator.schema.common", "PosInt");
    public static final Keyword intervalKeyword = RT.keyword(null, "interval");
    public static final Keyword unitsKeyword = RT.keyword(null, "units");
    public static final Keyword valueKeyword = RT.keyword(null, "value");

    public static Object invokeStatic(Object options) {
        // The schema is rebuilt on every call. Example: {:interval {:units "seconds" :value 30}}
        // passes, while units "minutes" fails, and so does an extra top-level key, since the map
        // schema names only :interval.
        return options == null || ((IFn) checkVar.getRawRoot()).invoke(RT.mapUniqueKeys(intervalKeyword, RT.mapUniqueKeys(unitsKeyword,
                ((IFn) enumVar.getRawRoot()).invoke("seconds"), valueKeyword, posIntVar.getRawRoot())), options) == null;
    }

    @Override
    public Object invoke(Object options) {
        return invokeStatic(options);
    }
}
