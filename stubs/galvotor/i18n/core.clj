;; Stands in for the maker's i18n library: `mark` marks a string for
;; translation and returns it as it is.
(ns galvotor.i18n.core)

(defn mark [s] s)
