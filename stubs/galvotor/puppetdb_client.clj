;; Stands in for PuppetDB: a galvotor.orchestrator.PuppetDBClientImpl over a map
;; of certnames to their facts, answering the PQL node queries that the
;; orchestrator sends, nodes[certname] { FIELD OP "VALUE" }, FIELD certname or
;; facts.NAME, OP = or ~ (a regular expression).
(ns galvotor.puppetdb-client
  (:import (galvotor.orchestrator PuppetDBClientImpl)))

(defn puppetdb-client [nodes]
  (reify PuppetDBClientImpl
    (makeQuery [_ query _version]
      (let [[_ field op value] (re-find #"^nodes\[certname\]\s*\{\s*(certname|facts\.\S+)\s*(=|~)\s*\"(.*)\"\s*\}$" query)
            _ (when-not field (throw (IllegalArgumentException. (str "Unsupported query: " query))))
            matches? (if (= op "~") #(some? (re-find (re-pattern value) (str %))) #(= value (str %)))]
        (vec (for [[certname facts] nodes
                   :let [actual (if (= field "certname") certname (get facts (subs field 6)))]
                   :when (and (some? actual) (matches? actual))]
               {"certname" certname}))))
    (factsForNode [_ node] (get nodes (first node)))
    (sendCommand [_ _ _ _] (throw (UnsupportedOperationException. "PuppetDB commands are not supported")))))
