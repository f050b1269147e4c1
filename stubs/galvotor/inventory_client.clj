;; Stands in for the inventory of agentless nodes: a map of certname to the
;; target (connection information) of that node.
(ns galvotor.inventory-client)

(defn inventory [targets] targets)

(defn connection-info [i certname] (get i certname))
