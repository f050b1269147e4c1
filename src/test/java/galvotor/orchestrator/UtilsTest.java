/*
 * Tests the Clojure namespace galvotor.orchestrator.command.utils from JUnit by evaluating Clojure
 * source strings. Each test builds an expected value and an actual value as Clojure data through
 * clj, and compares them with assertEquiv, which uses Clojure = so the lazy seqs made by for and
 * map match the vectors written as expected. Tests that need a database call TestSupport.db with
 * the schema utils_test, which drops and recreates that schema, so they start from freshly created
 * tables.
 */
package galvotor.orchestrator;

import static galvotor.orchestrator.TestSupport.assertEquiv;

import org.junit.Test;

public class UtilsTest {
    /**
     * TestSupport.clj restores *ns* after each load, so the ns form is prepended to every snippet
     * to bring the u, d, rbac and jdbc aliases into scope; the snippet may follow the closing
     * paren directly because a paren already ends the form.
     */
    private static Object clj(String code) {
        return TestSupport.clj("""
            (ns utils-test
              (:require [clojure.java.jdbc :as jdbc]
                        [galvotor.orchestrator.command.utils :as u]
                        [galvotor.orchestrator.dumplings :as d]
                        [galvotor.rbac-client :as rbac]))""" + code);
    }

    @Test
    public void validatorsTakeGoodValuesRefuseBadOnesAndPassNil() {
        // Each of the 16 validators is applied to a good value, a bad value and nil, giving [true
        // false true]: nil passes every one. The 8 ref strings after them must all be refused by
        // u/valid-ref.
        assertEquiv(clj("[(repeat 16 [true false true]) (repeat 8 false)]"), clj("""
            [(for [[v good bad]
                   [[u/is-scope {:query "nodes {}"} {:nodes ["a"] :node_group "g"}]
                    [u/is-target {:transport "ssh" :hostnames ["h"] :user "root" :port 22} {:transport "telnet" :hostnames ["h"] :user "root"}]
                    [u/is-targets [{:transport "winrm" :hostnames ["h"] :user "u"}] [{:transport "winrm" :user "u"}]]
                    [u/valid-certname-list ["a.example.com" "b-1"] ["a" "B"]]
                    [u/valid-environment "production" "prod-1"]
                    [u/valid-project-ref {:project_id "p1" :ref "main"} {:project_id "p 1" :ref "main"}]
                    [u/valid-ref "feature/x-1" "a..b"]
                    [u/valid-or-blank-environment " " "bad env"]
                    [u/valid-task-name "package::install" "package::install::x"]
                    [u/valid-plan-name "a::b::c" "a::"]
                    [u/valid-status "running" "stopped"]
                    [u/subject {:login "alice" :id (random-uuid)} {:login "alice" :id "x"}]
                    [u/valid-timestamp "2024-05-01T10:00:00Z" "yesterday"]
                    [u/valid-schedule-options {:interval {:units "seconds" :value 60}} {:interval {:units "seconds" :value 0}}]
                    [u/is-project "my-project" " "]
                    [u/is-uuid "0b4b8b5e-7c3e-4d0a-9a2e-2f1f6f1a3c4d" "0b4b8b5e"]]]
               [(v good) (v bad) (v nil)])
             (map u/valid-ref ["" "a b" "a~1" "x@{1}" "/a" "a/" ".a" "x.lock"])]"""));
    }

    @Test
    public void validateIdAndStructuredParams() {
        // validate-id gives 42 for both the number and the numeric string, and a non-numeric
        // string throws with :kind invalid-job. validate-structured-params accepts a nil :value
        // when :type is present, but refuses a param with no :type.
        assertEquiv(clj("[42 42 :galvotor.orchestrator/invalid-job true false]"), clj("""
            [(u/validate-id 42) (u/validate-id "42")
             (:kind (ex-data (try (u/validate-id "4x") (catch Exception e e))))
             (u/validate-structured-params {:a {:value nil :type "String"} :b {:value 1 :type "Integer"}})
             (u/validate-structured-params {:a {:value 1}})]"""));
    }

    @Test
    public void defcommandDefinesTheCommandMap() {
        // :fn is removed before comparing because functions are equal only to themselves, and it
        // is then called with config, user and body. The expected :params holds String where the
        // command used schema.core/Str, so the comparison holds only while the two are equal.
        assertEquiv(clj("""
            [{:name "hello" :description "Says hello." :params {:name {:type String :required true}}}
             "Hello, world, from alice."]"""), clj("""
            (u/defcommand hello "Says hello." {:name {:type schema.core/Str :required true}}
              [config user body]
              (str "Hello, " (:name body) ", from " (:login user) "."))
            [(dissoc hello :fn) ((:fn hello) {} {:login "alice"} {:name "world"})]"""));
    }

    @Test
    public void permissionChecksTakeBlanketPermissionThenDumplingsElseRefuse() {
        // Admin's tasks:run:* gives all_nodes true. A user with no permissions still gets dora's
        // dumpling nodes n1 and n2 when dora's token is passed, so the token decides. A task
        // outside the dumpling is refused with empty nodes. The checks give nil on success, except
        // task-permission-check!, which gives the node set for dora. kind turns a thrown
        // ExceptionInfo into its :kind so a refusal can sit in the result vector.
        assertEquiv(clj("""
            [{:all_nodes true :permitted true} {:all_nodes false :permitted true :nodes_permitted #{"n1" "n2"}}
             {:all_nodes false :permitted false :nodes_permitted []}
             nil #{"n1" "n2"} :galvotor.orchestrator/not-permitted
             nil :galvotor.orchestrator/not-permitted nil :galvotor.orchestrator/not-permitted
             nil nil :galvotor.orchestrator/not-permitted nil nil :galvotor.orchestrator/not-permitted]"""), clj("""
            (def db (galvotor.orchestrator.TestSupport/db "utils_test"))
            (def id (d/make-dumpling db {:display_name "d" :tasks ["t"] :nodes ["n1" "n2"] :node_groups [] :all_tasks false} nil))
            (def admin {:id (random-uuid) :login "admin"})
            (def dora {:id (random-uuid) :login "dora"})
            (def nobody {:id (random-uuid) :login "nobody"})
            (def rbac (rbac/rbac-service [(assoc admin :permissions ["tasks:run:*" "plans:run:*" "puppet_agent:run:*" "orchestrator:view:*"])
                                          (assoc dora :token "dora-token" :permissions [(str "dumplings:run:" id) "plans:run:p"])
                                          (assoc nobody :permissions [])]))
            (def config {:database db :rbac-tk-service rbac})
            (defn kind [f] (try (f) (catch clojure.lang.ExceptionInfo e (:kind (ex-data e)))))
            [(u/nodes-permitted-for-task "t" config admin nil)
             (update (u/nodes-permitted-for-task "t" config nobody "dora-token") :nodes_permitted set)
             (u/nodes-permitted-for-task "other" config dora nil)
             (u/task-permission-check! config admin "t") (u/task-permission-check! config dora "t")
             (kind #(u/task-permission-check! config nobody "t"))
             (u/deploy-permission-check! rbac admin) (kind #(u/deploy-permission-check! rbac dora))
             (u/view-permission-check! rbac admin) (kind #(u/view-permission-check! rbac dora))
             (u/plan-start-permission-check! config admin nil) (u/plan-start-permission-check! config dora nil)
             (kind #(u/plan-start-permission-check! config nobody nil))
             (u/plan-run-permission-check! config admin "p") (u/plan-run-permission-check! config dora "p")
             (kind #(u/plan-run-permission-check! config dora "q"))]"""));
    }

    @Test
    public void nodesPermittedCheckKeepsThePermittedNodes() {
        // The kept nodes follow the order of the request: ["n3" "n2" "n1"] filtered by #{"n1"
        // "n3"} gives ["n3" "n1"]. A nil permitted set lets every node through. When no node is
        // permitted, the check throws, and its message and :details name the refused nodes.
        assertEquiv(clj("""
            [["n3" "n1"] ["n1" "n2"]
             {:kind :galvotor.orchestrator/not-permitted
              :msg "User 'alice' may not run the task 't' on the nodes [\\"n9\\"]."
              :details {:login "alice" :task "t" :nodes ["n9"]}}]"""), clj("""
            [(u/nodes-permitted-check! {:login "alice"} "t" ["n3" "n2" "n1"] #{"n1" "n3"})
             (u/nodes-permitted-check! {:login "alice"} "t" ["n1" "n2"] nil)
             (ex-data (try (u/nodes-permitted-check! {:login "alice"} "t" ["n9"] #{"n1"}) (catch Exception e e)))]"""));
    }

    @Test
    public void getNodesRunGivesTheJobsNodesByName() {
        // Node c belongs to the other job and is left out. Node a comes back before b although it
        // was inserted after it, and b's unset result comes back as nil.
        assertEquiv(clj("""
            [{:name "a" :state "finished" :result "{}"} {:name "b" :state "failed" :result nil}]"""), clj("""
            (def db (galvotor.orchestrator.TestSupport/db "utils_test"))
            (let [[job other] (map :id (jdbc/insert-multi! db :jobs [{:command "task"} {:command "task"}]))]
              (jdbc/insert-multi! db :nodes [{:job_id job :name "b" :state "failed"} {:job_id other :name "c" :state "new"}
                                             {:job_id job :name "a" :state "finished" :result "{}"}])
              (u/get-nodes-run db job))"""));
    }
}
