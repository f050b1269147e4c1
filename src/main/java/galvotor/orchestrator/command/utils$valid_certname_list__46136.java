/*
 * Accepts nil, or a sequential collection whose elements are all strings made only of lowercase
 * letters, digits, dots, underscores and hyphens.
 */
package galvotor.orchestrator.command;

import clojure.lang.AFunction;
import clojure.lang.ISeq;
import clojure.lang.RT;
import clojure.lang.Sequential;

import java.util.regex.Pattern;

public final class utils$valid_certname_list__46136 extends AFunction {
    public static final Pattern certnamePattern = Pattern.compile("[a-z0-9._-]+");

    public static Object invokeStatic(Object certnames) {
        // Non-sequential values such as a set or a lone string fail; only nil passes this branch.
        if (!(certnames instanceof Sequential)) {
            return certnames == null;
        }
        // An empty list passes. Example: ["web1.local" "db_2"] passes, but ["Web1"] fails on the
        // uppercase letter.
        for (ISeq s = RT.seq(certnames); s != null; s = s.next()) {
            if (!(s.first() instanceof String c && certnamePattern.matcher(c).matches())) {
                return false;
            }
        }
        return true;
    }

    @Override
    public Object invoke(Object certnames) {
        return invokeStatic(certnames);
    }
}
