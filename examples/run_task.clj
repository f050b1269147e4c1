;; The callers' part of the orchestrator, in short: a config from the
;; stand-ins of stubs/ and PostgreSQL, a dumpling, a task run as a job on the
;; two nodes that it permits, and puppet run on an agentless node.
(require '[clojure.java.io :as io]
         '[clojure.java.jdbc :as jdbc]
         '[galvotor.orchestrator.ace-dispatch :as ace-dispatch]
         '[galvotor.orchestrator.command.utils :as utils]
         '[galvotor.orchestrator.dumplings :as dumplings]
         '[galvotor.orchestrator.task :as task]
         '[galvotor.ace-client :as ace]
         '[galvotor.activity-reporter :as activity]
         '[galvotor.classifier-client :as classifier]
         '[galvotor.dispatcher :as dispatcher]
         '[galvotor.inventory-client :as inventory]
         '[galvotor.puppetdb-client :as puppetdb]
         '[galvotor.rbac-client :as rbac]
         '[galvotor.task-store :as task-store])
(import '(java.util.concurrent Executors TimeUnit))

(def env #(or (System/getenv %1) %2))
(def db {:dbtype "postgresql" :host (env "PGHOST" "localhost") :port (env "PGPORT" "5432")
         :dbname (env "PGDATABASE" "test") :user (env "PGUSER" "postgres") :currentSchema "orchestrator_example"})
(jdbc/execute! (dissoc db :currentSchema) ["DROP SCHEMA IF EXISTS orchestrator_example CASCADE; CREATE SCHEMA orchestrator_example"])
(jdbc/execute! db [(slurp (io/resource "galvotor/orchestrator/schema.sql"))])

;; Alice may run the package task on the nodes of the web dumpling: web1, and the nodes whose role is web.
(def web (dumplings/make-dumpling db {:display_name "web" :tasks ["package"] :nodes ["web1.example.com"]
                                      :pql_query "nodes[certname] { facts.role = \"web\" }"} nil))
(def alice {:id (random-uuid) :login "alice"})
(def inventory-service (inventory/inventory {"db1.example.com" {:hostnames ["db1.example.com"] :transport "ssh" :user "root"}}))
(def config
  {:database db
   :rbac-tk-service (rbac/rbac-service [(assoc alice :permissions [(str "dumplings:run:" web)])])
   :puppetdb-client (puppetdb/puppetdb-client {"web1.example.com" {"role" "web"} "web2.example.com" {"role" "web"}
                                               "db1.example.com" {"role" "db"}})
   :classifier-service (classifier/classifier {})
   :task-store (task-store/task-store {["production" "package"] {:metadata {:parameters {:name {:type "String"}
                                                                                        :action {:type "String" :default "install"}}}}})
   :dispatcher (dispatcher/dispatcher ["web1.example.com" "web2.example.com"])
   :inventory-service-client inventory-service
   :activity-reporter (activity/activity-reporter)
   :hac-submit! (fn [_submission])
   :job-thread-pool (Executors/newSingleThreadExecutor)
   :task-execute-thread-pool (Executors/newFixedThreadPool 2)})

(let [options {:task "package" :environment "production" :params {:name "nginx"} :scope {:nodes ["web1.example.com" "web2.example.com"]}}
      node-data (task/check-permissions-and-extract-node-data config alice options)
      {{:keys [id]} :job} (task/run-task node-data config "task" alice options nil)]
  (doseq [pool [(:job-thread-pool config) (:task-execute-thread-pool config)]]
    (.shutdown pool)
    (.awaitTermination pool 1 TimeUnit/MINUTES))
  (doseq [node (utils/get-nodes-run db id)]
    (prn node))
  (println "duration:" (task/get-task-duration db id) "seconds"))

(let [job-id (:id (first (jdbc/insert! db :jobs {:command "deploy" :owner "alice" :environment "production"})))]
  (prn (ace-dispatch/run-puppet-on-node* (ace/ace-client) inventory-service "db1.example.com" job-id {:environment "production"} 60)))
