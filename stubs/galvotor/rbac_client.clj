;; Stands in for the RBAC service: subjects {:id :login :token :permissions},
;; each permission a "type:action:instance" string; instance * holds them all.
(ns galvotor.rbac-client
  (:require [clojure.string :as str]))

(defn rbac-service [subjects] {:subjects subjects})

(defn is-permitted? [rbac subject perm]
  (let [[type action] (str/split perm #":")
        held (set (:permissions (first (filter #(= (:id subject) (:id %)) (:subjects rbac)))))]
    (boolean (or (held perm) (held (str type ":" action ":*"))))))

(defn list-permitted [rbac token-or-subject type action]
  (let [prefix (str type ":" action ":")
        match (if (string? token-or-subject) #(= token-or-subject (:token %)) #(= (:id token-or-subject) (:id %)))]
    (vec (for [p (:permissions (first (filter match (:subjects rbac))))
               :when (str/starts-with? p prefix)]
           (subs p (count prefix))))))
