/*
 * Inserts one row into dumplings with the given display name and pql query, and returns the id the
 * database generated for it.
 */
package galvotor.orchestrator;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

public final class dumplings$write_dumpling_row extends AFunction {
    public static final Var insertVar = RT.var("clojure.java.jdbc", "insert!");
    public static final Keyword dumplingsKeyword = RT.keyword(null, "dumplings");
    public static final Keyword displayNameKeyword = RT.keyword(null, "display_name");
    public static final Keyword pqlQueryKeyword = RT.keyword(null, "pql_query");
    public static final Keyword idKeyword = RT.keyword(null, "id");

    public static Object invokeStatic(Object db, Object displayName, Object pqlQuery) {
        // A nil pql query goes in the inserted map as nil, and therefore as SQL NULL.
        Object rows = ((IFn) insertVar.getRawRoot()).invoke(db, dumplingsKeyword,
                RT.mapUniqueKeys(displayNameKeyword, displayName, pqlQueryKeyword, pqlQuery));
        // insert! returns the inserted rows with their generated keys, and the :id of the first
        // row is the result.
        return RT.get(RT.first(rows), idKeyword);
    }

    @Override
    public Object invoke(Object db, Object displayName, Object pqlQuery) {
        return invokeStatic(db, displayName, pqlQuery);
    }
}
