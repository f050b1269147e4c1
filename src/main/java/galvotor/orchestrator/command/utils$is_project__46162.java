/*
 * Accepts a project id that is nil or a string of one or more non-whitespace characters; anything
 * else fails, including "" and "a b".
 */
package galvotor.orchestrator.command;

import clojure.lang.AFunction;

import java.util.regex.Pattern;

public final class utils$is_project__46162 extends AFunction {
    public static final Pattern projectPattern = Pattern.compile("\\S+");

    public static Object invokeStatic(Object project) {
        return project == null || project instanceof String s && projectPattern.matcher(s).matches();
    }

    @Override
    public Object invoke(Object project) {
        return invokeStatic(project);
    }
}
