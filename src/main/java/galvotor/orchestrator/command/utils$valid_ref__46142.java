/*
 * Accepts nil or a ref string that does not start with / or . and contains neither .. nor @{. It
 * must not end with /, . or .lock, and has no whitespace, control characters, ~, ^, :, ?, *, [ or
 * backslash.
 */
package galvotor.orchestrator.command;

import clojure.lang.AFunction;

import java.util.regex.Pattern;

public final class utils$valid_ref__46142 extends AFunction {
    public static final Pattern refPattern = Pattern.compile("(?![/.])(?!.*\\.\\.)(?!.*@\\{)(?!.*[/.]$)(?!.*\\.lock$)[^\\s\\p{Cntrl}~^:?*\\[\\\\]+");

    public static Object invokeStatic(Object ref) {
        return ref == null || ref instanceof String s && refPattern.matcher(s).matches();
    }

    @Override
    public Object invoke(Object ref) {
        return invokeStatic(ref);
    }
}
