;; Stands in for Puppet Server's task metadata: a map of
;; [environment-or-project-id task] to that task's data.
(ns galvotor.task-store)

(defn task-store [tasks] tasks)

(defn environment-task [s env task] (get s [env task]))

(defn project-task [s {:keys [project_id]} task] (get s [project_id task]))
