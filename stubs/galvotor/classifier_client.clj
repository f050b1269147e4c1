;; Stands in for the node classifier: the certnames of each node group.
(ns galvotor.classifier-client)

(defn classifier [groups] {:groups groups})

(defn group-nodes [classifier id] (get-in classifier [:groups id]))
