/*
 * Coerces a job id to a long, accepting integer-typed numbers or all-digit strings, and throws the
 * error built by errors/invalid-job for anything else.
 */
package galvotor.orchestrator.command;

import clojure.lang.AFunction;
import clojure.lang.ExceptionInfo;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;

import java.util.regex.Pattern;

public final class utils$validate_id extends AFunction {
    public static final Var invalidJobVar = RT.var("galvotor.orchestrator.errors", "invalid-job");
    public static final Pattern digitsPattern = Pattern.compile("\\d+");

    public static Object invokeStatic(Object id) {
        // Integer-typed numbers are narrowed to a long by RT.longCast instead of being parsed.
        if (Util.isInteger(id)) {
            return RT.longCast(id);
        }
        // Example: "42" gives 42L, while "-1", "4.2" and "" fall through to the error. A digit
        // string too long for a long makes parseLong throw NumberFormatException instead.
        if (id instanceof String s && digitsPattern.matcher(s).matches()) {
            return Long.parseLong(s);
        }
        // The value invalid-job returns is cast and thrown here, so it has to be an ExceptionInfo.
        throw (ExceptionInfo) ((IFn) invalidJobVar.getRawRoot()).invoke(id);
    }

    @Override
    public Object invoke(Object id) {
        return invokeStatic(id);
    }
}
