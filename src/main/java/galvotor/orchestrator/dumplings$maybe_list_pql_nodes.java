/*
 * Runs each permitted pql query through the client stored in config and gathers the certname of
 * every node it returns into one vector, in query order. No queries gives an empty vector.
 */
package galvotor.orchestrator;

import clojure.lang.AFunction;
import clojure.lang.IPersistentVector;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.PersistentVector;
import clojure.lang.RT;

public final class dumplings$maybe_list_pql_nodes extends AFunction {
    public static final Keyword puppetdbClientKeyword = RT.keyword(null, "puppetdb-client");

    public static Object invokeStatic(Object config, Object permittedPqlQueries) {
        IPersistentVector nodes = PersistentVector.EMPTY;
        for (ISeq s = RT.seq(permittedPqlQueries); s != null; s = s.next()) {
            // Each query is sent with the "v4" argument, and results are read by the string key
            // "certname" rather than a keyword.
            for (Object node : ((PuppetDBClientImpl) RT.get(config, puppetdbClientKeyword)).makeQuery(s.first(), "v4")) {
                nodes = nodes.cons(RT.get(node, "certname"));
            }
        }
        return nodes;
    }

    @Override
    public Object invoke(Object config, Object permittedPqlQueries) {
        return invokeStatic(config, permittedPqlQueries);
    }
}
