/*
 * Accepts nil or a non-empty string of lowercase letters, digits and underscores, so "production"
 * passes while "Prod-1" and "" fail.
 */
package galvotor.orchestrator.command;

import clojure.lang.AFunction;

import java.util.regex.Pattern;

public final class utils$valid_environment__46138 extends AFunction {
    public static final Pattern environmentPattern = Pattern.compile("[a-z0-9_]+");

    public static Object invokeStatic(Object environment) {
        return environment == null || environment instanceof String s && environmentPattern.matcher(s).matches();
    }

    @Override
    public Object invoke(Object environment) {
        return invokeStatic(environment);
    }
}
