/*
 * Accepts nil, a java.util.UUID, or a string in the 8-4-4-4-12 hexadecimal layout, matched
 * case-insensitively. For example, "123E4567-e89b-12d3-a456-426614174000" passes; values of any
 * other type fail.
 */
package galvotor.orchestrator.command;

import clojure.lang.AFunction;

import java.util.UUID;
import java.util.regex.Pattern;

public final class utils$is_uuid__46165 extends AFunction {
    public static final Pattern uuidPattern = Pattern.compile("(?i)[0-9a-f]{8}(-[0-9a-f]{4}){3}-[0-9a-f]{12}");

    public static Object invokeStatic(Object uuid) {
        return uuid == null || uuid instanceof UUID || uuid instanceof String s && uuidPattern.matcher(s).matches();
    }

    @Override
    public Object invoke(Object uuid) {
        return invokeStatic(uuid);
    }
}
