/*
 * Builds the spec for the optional source_id option as a one-entry map: a schema.core/Str value
 * checked by the is-uuid validator, with a description and required set to false.
 */
package galvotor.orchestrator.command;

import clojure.lang.AFunction;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

public final class utils$source_id_command_option extends AFunction {
    public static final Var isUuidVar = RT.var("galvotor.orchestrator.command.utils", "is-uuid");
    public static final Var strVar = RT.var("schema.core", "Str");
    public static final Keyword sourceIdKeyword = RT.keyword(null, "source_id");
    public static final Keyword validatorsKeyword = RT.keyword(null, "validators");
    public static final Keyword typeKeyword = RT.keyword(null, "type");
    public static final Keyword descriptionKeyword = RT.keyword(null, "description");
    public static final Keyword requiredKeyword = RT.keyword(null, "required");

    public static Object invokeStatic() {
        // is-uuid returns true for nil, so this validator alone never rejects a missing source_id.
        // The var roots are read each time the spec is built.
        return RT.mapUniqueKeys(sourceIdKeyword, RT.mapUniqueKeys(validatorsKeyword, RT.vector(isUuidVar.getRawRoot()), typeKeyword, strVar.getRawRoot(),
                descriptionKeyword, "The UUID of the source of the request.", requiredKeyword, false));
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }
}
