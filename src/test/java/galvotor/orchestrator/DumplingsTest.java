/*
 * JUnit tests for the dumplings namespace. Each test evaluates Clojure snippets through
 * TestSupport.clj against the dumplings_test database. The setup uses a stub classifier and a stub
 * puppetdb client. They cover creating and reading dumplings, working out permitted nodes and
 * tasks, and body validation. Each result is compared by assertEquiv with a literal expected
 * value.
 */
package galvotor.orchestrator;

import static galvotor.orchestrator.TestSupport.assertEquiv;

import org.junit.Test;

public class DumplingsTest {
    /**
     * Prepends a namespace form that requires dumplings and the two stub clients, so every snippet
     * can use their aliases.
     */
    private static Object clj(String code) {
        return TestSupport.clj("""
            (ns dumplings-test
              (:require [galvotor.orchestrator.dumplings :as dumplings]
                        [galvotor.classifier-client :as classifier]
                        [galvotor.puppetdb-client :as puppetdb]))
            """ + code);
    }

    /**
     * Shared setup with three dumplings. web holds two tasks, nodes n1 and n2, group g1 and a
     * linux facts query. all has node n3 with all_tasks set. other holds task other, node n9 and
     * group g9. The classifier stub knows only g1, containing g1-node and n1, and the puppetdb
     * stub holds linux p1 and windows p2.
     */
    private static final String DUMPLINGS = """
        (def db (galvotor.orchestrator.TestSupport/db "dumplings_test"))
        (def web (dumplings/make-dumpling db {:display_name "web" :tasks ["package::install" "service"] :nodes ["n1" "n2"]
                                              :node_groups ["g1"] :pql_query "nodes[certname] { facts.os = \\"linux\\" }"} nil))
        (def all (dumplings/make-dumpling db {:display_name "all" :nodes ["n3"] :all_tasks true} nil))
        (def other (dumplings/make-dumpling db {:display_name "other" :tasks ["other"] :nodes ["n9"] :node_groups ["g9"]} nil))
        (def config {:database db
                     :classifier-service (classifier/classifier {"g1" ["g1-node" "n1"]})
                     :puppetdb-client (puppetdb/puppetdb-client {"p1" {"os" "linux"} "p2" {"os" "windows"}})})
        """;

    /**
     * Nodes given as n2, n1 read back as n1, n2. The ids 1 and 2 fill both the :name and the
     * %s/dumplings/%s template, which builds the URL from the request's scheme, host and port. The
     * all dumpling gets empty node_groups and a nil pql_query, and has no :tasks key. Reading the
     * absent id 7 throws unknown-task-target with the id in :details.
     */
    @Test
    public void makeThenReadDumplings() {
        assertEquiv(clj("""
            [[{:name 1 :id "https://orch:8143/dumplings/1" :display_name "web" :all_tasks false :tasks ["package::install" "service"]
               :nodes ["n1" "n2"] :node_groups ["g1"] :pql_query "nodes[certname] { facts.os = \\"linux\\" }"}
              {:name 2 :id "https://orch:8143/dumplings/2" :display_name "all" :all_tasks true :nodes ["n3"] :node_groups [] :pql_query nil}]
             {:name 2 :id "https://orch:8143/dumplings/2" :display_name "all" :all_tasks true :nodes ["n3"] :node_groups [] :pql_query nil}
             {:kind :galvotor.orchestrator/unknown-task-target :msg "Could not find dumpling '7'." :details {:dumpling 7}}]"""),
            clj("""
            (def db (galvotor.orchestrator.TestSupport/db "dumplings_test"))
            (def request {:scheme :https :server-name "orch" :server-port 8143})
            (dumplings/make-dumpling db {:display_name "web" :tasks ["package::install" "service"] :nodes ["n2" "n1"]
                                         :node_groups ["g1"] :pql_query "nodes[certname] { facts.os = \\"linux\\" }"} nil)
            (def id (dumplings/make-dumpling db {:display_name "all" :nodes ["n3"] :all_tasks true} nil))
            [(dumplings/read-dumplings db request "%s/dumplings/%s")
             (dumplings/read-a-dumpling db id request "%s/dumplings/%s")
             (try (dumplings/read-a-dumpling db 7 request "%s/dumplings/%s") (catch Exception e (ex-data e)))]"""));
    }

    /**
     * For package::install with web and other, the nodes are n1 and n2 directly, g1-node from
     * group g1, and p1 from the linux query. n1 appears twice but counts once, so the count is 4.
     * n9 drops out because other lacks the task. Choosing ids by task adds the all dumpling and so
     * n3. service with only other gives []. all alone needs no puppetdb client. other's unknown
     * group g9 raises unknown-node-group.
     */
    @Test
    public void permittedNodesComeFromTheDumplingsThatHoldTheTask() {
        assertEquiv(clj("""
            [#{"n1" "n2" "g1-node" "p1"} 4 #{"n1" "n2" "g1-node" "p1" "n3"} [] #{"n3"}
             {:kind :galvotor.orchestrator/unknown-node-group :msg "Could not find node group 'g9'." :details {:node-group-id "g9"}}]"""),
            clj(DUMPLINGS + """
            (let [web-nodes (dumplings/find-permitted-nodes config "package::install" [(str web) (str other)])]
              [(set web-nodes) (count web-nodes)
               (set (dumplings/find-permitted-nodes config "package::install"
                      (dumplings/find-permitted-dumpling-ids-for-task db "package::install" (map str [web all other]))))
               (dumplings/find-permitted-nodes config "service" [(str other)])
               (set (dumplings/find-permitted-nodes (dissoc config :puppetdb-client) "any" [all]))
               (try (dumplings/find-permitted-nodes config "other" [other]) (catch Exception e (ex-data e)))])"""));
    }

    /**
     * find-permitted-tasks merges task names in sorted order when no dumpling has all_tasks, while
     * one all_tasks dumpling reduces the answer to {:all_tasks true}. Ids for service are 1 and 2,
     * as all matches every task and other does not hold it.
     */
    @Test
    public void permittedTasksAreAllTasksWhenOneDumplingHoldsThem() {
        assertEquiv(clj("""
            [{:all_tasks false :tasks ["other" "package::install" "service"]} {:all_tasks true} [1 2]]"""),
            clj(DUMPLINGS + """
            [(dumplings/find-permitted-tasks db [(str web) (str other)])
             (dumplings/find-permitted-tasks db [(str web) (str all)])
             (sort (dumplings/find-permitted-dumpling-ids-for-task db "service" [web all other]))]"""));
    }

    /**
     * validate-body maps each bad key to its messages and returns nil when the body is valid. A
     * string for nodes, numbers for node_groups and a map for tasks are each rejected.
     */
    @Test
    public void validateBodyNamesEachBadKey() {
        assertEquiv(clj("""
            [{:nodes ["nodes must be supplied as a collection of certnames."]
              :node_groups ["node_groups must be supplied as a collection of node-group ids."]
              :tasks ["tasks must be supplied as a collection of task names."]}
             nil]"""),
            clj("""
            [(dumplings/validate-body {:nodes "n1" :node_groups [1] :tasks {:task "x"}})
             (dumplings/validate-body {:nodes ["n1"] :tasks ["t"]})]"""));
    }
}
