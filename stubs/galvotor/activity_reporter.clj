;; Stands in for the activity service: it keeps the events reported to it.
(ns galvotor.activity-reporter)

(defn activity-reporter [] {:events (atom [])})

(defn report! [r event] (swap! (:events r) conj event))

(defn events [r] @(:events r))
