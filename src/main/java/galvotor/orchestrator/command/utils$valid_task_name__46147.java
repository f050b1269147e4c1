/*
 * Accepts nil or a task name of one lowercase segment, optionally followed by a single ::segment.
 * Unlike plan names, "a::b::c" fails.
 */
package galvotor.orchestrator.command;

import clojure.lang.AFunction;

import java.util.regex.Pattern;

public final class utils$valid_task_name__46147 extends AFunction {
    public static final Pattern taskPattern = Pattern.compile("[a-z][a-z0-9_]*(::[a-z][a-z0-9_]*)?");

    public static Object invokeStatic(Object task) {
        return task == null || task instanceof String s && taskPattern.matcher(s).matches();
    }

    @Override
    public Object invoke(Object task) {
        return invokeStatic(task);
    }
}
