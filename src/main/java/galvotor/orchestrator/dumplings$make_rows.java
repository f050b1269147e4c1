/*
 * Applies make-row to each element of a collection with a fixed id and column keyword and collects
 * the rows into a vector. A nil or empty collection gives an empty vector.
 */
package galvotor.orchestrator;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IPersistentVector;
import clojure.lang.ISeq;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Var;

public final class dumplings$make_rows extends AFunction {
    public static final Var makeRowVar = RT.var("galvotor.orchestrator.dumplings", "make-row");

    public static Object invokeStatic(Object col, Object id, Object key) {
        IPersistentVector rows = PersistentVector.EMPTY;
        // Vector cons appends at the end, so the rows keep the collection's order.
        for (ISeq s = RT.seq(col); s != null; s = s.next()) {
            rows = rows.cons(((IFn) makeRowVar.getRawRoot()).invoke(s.first(), id, key));
        }
        return rows;
    }

    @Override
    public Object invoke(Object col, Object id, Object key) {
        return invokeStatic(col, id, key);
    }
}
