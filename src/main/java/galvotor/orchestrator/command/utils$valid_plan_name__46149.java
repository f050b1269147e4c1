/*
 * Accepts nil or a plan name made of one or more lowercase segments joined by ::, each starting
 * with a letter, as in "mod::sub::plan"; "Mod" and "a::" fail.
 */
package galvotor.orchestrator.command;

import clojure.lang.AFunction;

import java.util.regex.Pattern;

public final class utils$valid_plan_name__46149 extends AFunction {
    public static final Pattern planPattern = Pattern.compile("[a-z][a-z0-9_]*(::[a-z][a-z0-9_]*)*");

    public static Object invokeStatic(Object plan) {
        return plan == null || plan instanceof String s && planPattern.matcher(s).matches();
    }

    @Override
    public Object invoke(Object plan) {
        return invokeStatic(plan);
    }
}
