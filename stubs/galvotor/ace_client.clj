;; Stands in for ACE, the agentless catalog executor: a run changes the node
;; unless the request asks for noop.
(ns galvotor.ace-client)

(defn ace-client [] {})

(defn execute-catalog [a request timeout]
  {:status (if (true? (:noop request)) "unchanged" "changed")})
