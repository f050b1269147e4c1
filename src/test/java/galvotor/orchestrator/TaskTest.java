/*
 * JUnit tests for the task namespace, run as Clojure snippets through TestSupport.clj. A shared
 * prelude builds a config of stub services and thread pools around a test database. Each test then
 * checks permissions, validates commands or runs whole jobs, and compares results by assertEquiv.
 * Jobs run on the config's pools, so tests read job rows only after wait.
 */
package galvotor.orchestrator;

import static galvotor.orchestrator.TestSupport.assertEquiv;

import org.junit.Test;

public class TaskTest {
    /**
     * The prelude defines a user with permission tasks:run:package and a package task. That task
     * has a required name, a sensitive optional password and a version defaulting to latest. Only
     * web1 is connected in the dispatcher, agentless1 has inventory data, and win1 is the sole
     * windows node. hac collects what :hac-submit! receives. wait shuts the job pool down and
     * waits up to 10 seconds. kind turns an ExceptionInfo into [kind message].
     */
    private static Object clj(String code) {
        return TestSupport.clj("""
            (ns task-test
              (:require [galvotor.orchestrator.task :as task]
                        [galvotor.orchestrator.command.utils :as utils]
                        [galvotor.activity-reporter :as activity]
                        [galvotor.classifier-client :as classifier]
                        [galvotor.dispatcher :as dispatcher]
                        [galvotor.inventory-client :as inventory]
                        [galvotor.puppetdb-client :as puppetdb]
                        [galvotor.rbac-client :as rbac]
                        [galvotor.task-store :as store]
                        [clojure.java.jdbc :as jdbc])
              (:import (java.util.concurrent CountDownLatch Executors TimeUnit)))
            (def user {:id #uuid "4b0e8b6e-3c41-4f7a-9d0b-2f6a1c9e7d11" :login "alice"})
            (def install {:metadata {:supports_noop true
                                     :parameters {:name {:type "String"}
                                                  :password {:type "Optional[String]" :sensitive true}
                                                  :version {:type "String" :default "latest"}}}})
            (def hac (atom []))
            (defn config [db task-pool]
              {:database db
               :rbac-tk-service (rbac/rbac-service [(assoc user :token "t-1" :permissions ["tasks:run:package"])])
               :puppetdb-client (puppetdb/puppetdb-client {"web1" {"os" "linux"} "agentless1" {"os" "linux"}
                                                           "gone1" {"os" "linux"} "win1" {"os" "windows"}})
               :classifier-service (classifier/classifier {"g1" ["web1" "gone1"]})
               :task-store (store/task-store {["production" "package"] install})
               :dispatcher (dispatcher/dispatcher ["web1"])
               :inventory-service-client (inventory/inventory {"agentless1" {:hostnames ["agentless1"] :transport "ssh" :user "root"}})
               :activity-reporter (activity/activity-reporter)
               :hac-submit! #(swap! hac conj %)
               :job-thread-pool (Executors/newSingleThreadExecutor)
               :task-execute-thread-pool task-pool})
            (defn wait [{:keys [job-thread-pool]}]
              (.shutdown job-thread-pool)
              (.awaitTermination job-thread-pool 10 TimeUnit/SECONDS))
            (defmacro kind [& body]
              `(try ~@body (catch clojure.lang.ExceptionInfo e# [(:kind (ex-data e#)) (ex-message e#)])))
            """ + code);
    }

    /**
     * The linux query picks web1, agentless1 and gone1, the group g1 picks web1 and gone1, and x1
     * passes through. The run then covers those three nodes plus the ssh1 target. gone1 is not
     * connected and fails, while the others finish with output naming the node, the task, nginx
     * and the defaulted version. The job goes through new, running and failed. Facts for ssh1 are
     * nil. The stored password is redacted, and the version default is filled in. The job name is
     * the id as a string.
     */
    @Test
    public void runsATaskOnTheNodesOfAScopeAsAJob() {
        assertEquiv(clj("""
            [[{:nodes ["web1" "agentless1" "gone1"]} {:nodes ["web1" "gone1"]} {:nodes ["x1"]}]
             [["agentless1" "finished" true] ["gone1" "failed" "Node gone1 is not connected."]
              ["ssh1" "finished" true] ["web1" "finished" true]]
             ["new" "running" "failed"] true
             [{:subject user :task "package" :nodes ["agentless1" "gone1" "ssh1" "web1"] :duration true}]
             #{["agentless1" "task" {"os" "linux"} false] ["ssh1" "task" nil false] ["web1" "task" {"os" "linux"} false]
               ["web1" "patch" {"os" "linux"} true]}
             ["alice" "Sensitive [value redacted]" "latest"]
             [true true false]]"""),
            clj("""
            (reset! hac [])
            (let [db (galvotor.orchestrator.TestSupport/db "task_test")
                  cfg (config db (Executors/newFixedThreadPool 2))
                  check #(task/check-permissions-and-extract-node-data cfg user {:task "package" :scope %})
                  node-data (check {:query "nodes[certname] { facts.os = \\"linux\\" }"})
                  options {:task "package" :environment "production" :params {:name "nginx" :password "hunter2"}
                           :targets [{:hostnames ["ssh1"] :transport "ssh" :user "root"}]}
                  {{:keys [id name]} :job} (task/run-task node-data cfg "task" user options nil)
                  patch (task/run-task {:nodes ["web1"]} cfg "task" user {:task task/patching-task-name} nil {:metadata {}})
                  _ (wait cfg)
                  duration (task/get-task-duration db id)]
              [[node-data (check {:node_group "g1"}) (check {:nodes ["x1"]})]
               (for [{:keys [name state result]} (utils/get-nodes-run db id)]
                 [name state (if (= state "finished")
                               (every? #(.contains (get (read-string result) "_output") %) [name "package" "nginx" "latest"])
                               result)])
               (mapv :state (jdbc/query db ["SELECT state FROM job_status WHERE job_id = ? ORDER BY entry_time" id]))
               (and (number? duration) (= name (str id)))
               (for [e (activity/events (:activity-reporter cfg)) :when (= id (:job_id e))]
                 (assoc (dissoc e :job_id) :duration (number? (:duration e))))
               (set (map (juxt :certname :action :facts #(= (:job_id %) (:id (:job patch)))) @hac))
               (let [{:keys [owner options]} (first (jdbc/query db ["SELECT * FROM jobs WHERE id = ?" id]))]
                 [owner (get-in (read-string options) [:params :password]) (get-in (read-string options) [:params :version])])
               (map task/ExecutorService? [(:job-thread-pool cfg) (java.util.concurrent.ForkJoinPool/commonPool) "pool"])])"""));
    }

    /**
     * validate-command returns nil for a valid command. noop is refused when the metadata lacks
     * supports_noop. The extra colour parameter is refused. name is required because its String
     * type has no default, while the optional password and the defaulted version are not.
     */
    @Test
    public void validateCommandRefusesNoopUnknownAndMissingParameters() {
        assertEquiv(clj("""
            [nil
             [:galvotor.orchestrator/invalid-job-data "Task 'package' does not support noop."]
             [:galvotor.orchestrator/invalid-job-data "Task 'package' does not accept the parameters [:colour]."]
             [:galvotor.orchestrator/invalid-job-data "Task 'package' requires the parameters [:name]."]]"""),
            clj("""
            [(task/validate-command {:task "package" :params {:name "x"} :noop true} install)
             (kind (task/validate-command {:task "package" :params {:name "x"} :noop true} (update install :metadata dissoc :supports_noop)))
             (kind (task/validate-command {:task "package" :params {:name "x" :colour "red"}} install))
             (kind (task/validate-command {:task "package" :params {:password "p"}} install))]"""));
    }

    /**
     * An unknown task or project ref, an unknown group and an empty node set each raise their own
     * kind. The final count of 0 shows none of these created a job row. get-task-duration given
     * the string "1" fails its assertion that the job id is a number.
     */
    @Test
    public void unknownTasksGroupsAndEmptyTargetsMakeNoJob() {
        assertEquiv(clj("""
            [[:galvotor.orchestrator/unknown-task "Could not find task 'nope' in environment 'production'."]
             [:galvotor.orchestrator/unknown-project-task "Could not find task 'package' in ref 'main' of project 'p1'."]
             [:galvotor.orchestrator/unknown-node-group "Could not find node group 'g9'."]
             [:galvotor.orchestrator/empty-target "The target {:nodes []} in environment 'production' matches no nodes."]
             "Assert failed: (number? job-id)"
             [{:count 0}]]"""),
            clj("""
            (let [db (galvotor.orchestrator.TestSupport/db "task_test")
                  cfg (config db (Executors/newSingleThreadExecutor))
                  run #(task/run-task {:nodes %1} cfg "task" user (merge {:task "package" :environment "production"} %2) nil)]
              [(kind (run ["web1"] {:task "nope"}))
               (kind (run ["web1"] {:project_id "p1" :ref "main"}))
               (kind (task/check-permissions-and-extract-node-data cfg user {:task "package" :scope {:node_group "g9"}}))
               (kind (run [] {:params {:name "x"} :scope {:nodes []}}))
               (try (task/get-task-duration db "1") (catch AssertionError e (.getMessage e)))
               (jdbc/query db ["SELECT count(*) FROM jobs"])])"""));
    }

    /**
     * The single-thread task pool is first occupied by a call waiting on the latch, so the node's
     * work cannot finish within the 1 second timeout. web1 is therefore marked failed with the
     * timeout message, it appears in the dispatcher's stopped list, and the job ends failed. The
     * latch is released only after wait, which frees the pool.
     */
    @Test
    public void aNodeThatOutlivesTheTimeoutIsKilledAndFails() {
        assertEquiv(clj("""
            [[["web1" "failed" "The task timed out after 1 seconds."]] ["web1"] "failed"]"""),
            clj("""
            (let [db (galvotor.orchestrator.TestSupport/db "task_test")
                  pool (Executors/newSingleThreadExecutor)
                  latch (CountDownLatch. 1)
                  _ (.submit pool ^Callable (fn [] (.await latch)))
                  cfg (config db pool)
                  {{:keys [id]} :job} (task/run-task {:nodes ["web1"]} cfg "task" user
                                                     {:task "package" :environment "production" :params {:name "x"} :timeout 1} nil)]
              (wait cfg)
              (.countDown latch)
              [(map (juxt :name :state :result) (utils/get-nodes-run db id))
               (map :name @(:stopped (:dispatcher cfg)))
               (:state (last (jdbc/query db ["SELECT state FROM job_status WHERE job_id = ? ORDER BY entry_time" id])))])"""));
    }
}
