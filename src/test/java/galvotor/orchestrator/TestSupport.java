package galvotor.orchestrator;

import clojure.java.api.Clojure;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;
import org.junit.Assert;

/** Runs Clojure code for the tests: each piece starts with the ns form of its test. */
public final class TestSupport {
    private static final IFn LOAD_STRING = Clojure.var("clojure.core", "load-string");

    public static Object clj(String code) {
        // The ns form at the start of each piece set!s *ns*, which needs a thread binding; popping
        // it also restores *ns* afterwards.
        Var.pushThreadBindings(RT.mapUniqueKeys(RT.CURRENT_NS, RT.CURRENT_NS.deref()));
        try {
            return LOAD_STRING.invoke(code);
        } finally {
            Var.popThreadBindings();
        }
    }

    /** Asserts that two Clojure values are = (1 and 1N, a list and a vector of the same items are). */
    public static void assertEquiv(Object expected, Object actual) {
        // Object.equals tells 1 from 1N, so assertEquals runs only on a mismatch, to fail showing
        // both values.
        if (!Util.equiv(expected, actual)) {
            Assert.assertEquals(expected, actual);
        }
    }

    /** A db-spec from the PG* settings whose schema, named `schema`, is new and holds schema.sql's tables. */
    public static Object db(String schema) {
        // %% keeps the Clojure %1 and %2; the schema name goes unquoted into SQL. Dropping first
        // empties it on each call.
        return clj("""
            (require 'clojure.java.jdbc)
            (let [env #(or (System/getenv %%1) %%2)
                  db {:dbtype "postgresql" :host (env "PGHOST" "localhost") :port (env "PGPORT" "5432")
                      :dbname (env "PGDATABASE" "test") :user (env "PGUSER" "postgres")}]
              (clojure.java.jdbc/execute! db ["DROP SCHEMA IF EXISTS %1$s CASCADE; CREATE SCHEMA %1$s"])
              (doto (assoc db :currentSchema "%1$s")
                (clojure.java.jdbc/execute! [(slurp (clojure.java.io/resource "galvotor/orchestrator/schema.sql"))])))""".formatted(schema));
    }
}
