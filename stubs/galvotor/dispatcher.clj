;; Stands in for the PCP broker and its agents: a task runs on a connected
;; node, or on one that has a target, and its output tells what ran where.
(ns galvotor.dispatcher)

(defn dispatcher [connected-certnames]
  {:connected (set connected-certnames) :stopped (atom [])})

(defn execute-task [d node task-data options]
  (if (or ((:connected d) (:name node)) (:target node))
    {:state "finished"
     :result {"_output" (str "Ran " (:task options) " on " (:name node) " with " (pr-str (:params options)))}}
    (throw (ex-info (str "Node " (:name node) " is not connected.") {:node node}))))

(defn stop-task [d node] (swap! (:stopped d) conj node))
