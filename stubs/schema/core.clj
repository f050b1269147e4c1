;; Stands in for Plumatic Schema, which no registry here serves: the members
;; that the orchestrator calls. A schema is a class (instance?), a predicate
;; made by `pred`, `[S]` (a sequential of S) or a map whose keyword keys are
;; required, whose `optional-key` keys are optional, and which allows no others.
(ns schema.core)

(defrecord OptionalKey [k])

(defn optional-key [k] (->OptionalKey k))

(defn pred [f] f)

(def Str String)
(def Bool Boolean)
(def Int (pred integer?))
(def Any (pred any?))

(defn check
  "Returns nil when x matches schema, else a description of what does not."
  [schema x]
  (cond
    (fn? schema) (when-not (schema x) (list 'not (list 'pred x)))
    (class? schema) (when-not (instance? schema x) (list 'not (list 'instance? (symbol (.getName ^Class schema)) x)))
    (vector? schema) (if (sequential? x)
                       (let [errors (map #(check (first schema) %) x)]
                         (when (some some? errors) (vec errors)))
                       (list 'not (list 'sequential? x)))
    (map? schema) (if (map? x)
                    (let [required (remove #(instance? OptionalKey %) (keys schema))
                          allowed (set (map #(if (instance? OptionalKey %) (:k %) %) (keys schema)))
                          errors (merge (into {} (for [k required :when (not (contains? x k))] [k 'missing-required-key]))
                                        (into {} (for [k (keys x) :when (not (allowed k))] [k 'disallowed-key]))
                                        (into {} (for [[k s] schema
                                                       :let [k (if (instance? OptionalKey k) (:k k) k)]
                                                       :when (contains? x k)
                                                       :let [error (check s (get x k))]
                                                       :when error]
                                                   [k error])))]
                      (not-empty errors))
                    (list 'not (list 'map? x)))))

(defn enum [& values] (pred #(contains? (set values) %)))

(defn cond-pre [& schemas] (pred (fn [x] (some #(nil? (check % x)) schemas))))
