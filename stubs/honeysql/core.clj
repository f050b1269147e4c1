;; Stands in for HoneySQL 1, which no registry here serves: `call`, `raw` and
;; `format` for the queries that the orchestrator builds. `format` turns
;; {:select :from :left-join :where :group-by} into ["sql" & params].
(ns honeysql.core
  (:refer-clojure :exclude [format])
  (:require [clojure.string :as str]))

(defrecord SqlCall [f args])
(defrecord SqlRaw [s])

(defn call [f & args] (->SqlCall f args))

(defn raw [s] (->SqlRaw s))

(defn- expr [params e]
  (cond
    (= :null e) "NULL"
    (keyword? e) (name e)
    (instance? SqlRaw e) (:s e)
    (instance? SqlCall e) (str (name (:f e)) "(" (str/join ", " (map #(expr params %) (:args e))) ")")
    (vector? e) (let [[op a b] e]
                  (case op
                    := (str (expr params a) " = " (expr params b))))
    :else (do (swap! params conj e) "?")))

(defn- aliased [params e]
  (if (vector? e) (str (expr params (first e)) " AS " (expr params (second e))) (expr params e)))

(defn format [{:keys [select from left-join where group-by]}]
  (let [params (atom [])
        sql (str "SELECT " (str/join ", " (map #(aliased params %) select))
                 " FROM " (str/join ", " (map #(aliased params %) from))
                 (apply str (for [[table on] (partition 2 left-join)]
                              (str " LEFT JOIN " (aliased params table) " ON " (expr params on))))
                 (when where (str " WHERE " (expr params where)))
                 (when group-by (str " GROUP BY " (str/join ", " (map #(expr params %) group-by)))))]
    (into [sql] @params)))
