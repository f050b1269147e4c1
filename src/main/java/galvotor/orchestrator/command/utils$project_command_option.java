/*
 * Returns the option description for project_id: a value typed by schema.core/Str, not required,
 * and checked by the is-project validator.
 */
package galvotor.orchestrator.command;

import clojure.lang.AFunction;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

public final class utils$project_command_option extends AFunction {
    public static final Var isProjectVar = RT.var("galvotor.orchestrator.command.utils", "is-project");
    public static final Var strVar = RT.var("schema.core", "Str");
    public static final Keyword projectIdKeyword = RT.keyword(null, "project_id");
    public static final Keyword validatorsKeyword = RT.keyword(null, "validators");
    public static final Keyword typeKeyword = RT.keyword(null, "type");
    public static final Keyword descriptionKeyword = RT.keyword(null, "description");
    public static final Keyword requiredKeyword = RT.keyword(null, "required");

    public static Object invokeStatic() {
        // Each call builds a new one-key map and reads both var roots at that moment, so a
        // redefined is-project or Str takes effect on the next call.
        return RT.mapUniqueKeys(projectIdKeyword, RT.mapUniqueKeys(validatorsKeyword, RT.vector(isProjectVar.getRawRoot()), typeKeyword, strVar.getRawRoot(),
                descriptionKeyword, "The project whose code to use, in place of an environment.", requiredKeyword, false));
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }
}
