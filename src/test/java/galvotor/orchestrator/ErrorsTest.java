/*
 * JUnit tests for the errors namespace, run as Clojure snippets through TestSupport.clj. They
 * check that the namespace registers as loaded and carries documentation. They also check that
 * each error builder returns an ExceptionInfo whose data follows one shape: :kind, :msg and
 * :details.
 */
package galvotor.orchestrator;

import static galvotor.orchestrator.TestSupport.assertEquiv;

import org.junit.Test;

public class ErrorsTest {
    private static Object clj(String code) {
        // The require in this prefix loads the namespace, which is what the loaded-libs check in
        // the first test depends on.
        return TestSupport.clj("(ns errors-test (:require [galvotor.orchestrator.errors :as errors]))" + code);
    }

    /**
     * Expects the namespace in loaded-libs, its docstring to start with Orchestrator errors, and
     * unknown-environment to take one env argument and have a doc that reads, lowercased, returns
     * an exception for an unknown environment.
     */
    @Test
    public void requireLoadsAndRegistersTheNamespace() {
        assertEquiv(clj("[true true \"returns an exception for an unknown environment.\" '([env])]"), clj("""
            [(contains? (loaded-libs) 'galvotor.orchestrator.errors)
             (.startsWith (:doc (meta (the-ns 'galvotor.orchestrator.errors))) "Orchestrator errors")
             (.toLowerCase (:doc (meta #'errors/unknown-environment)))
             (:arglists (meta #'errors/unknown-environment))]"""));
    }

    /**
     * Each argument is given a value built from its name: arg job-id becomes "job-id-value", and a
     * {:keys [id]} map becomes {:id "id-value"}. A builder passes when :kind is the keyword
     * :galvotor.orchestrator/<its name> and :msg equals ex-message. :details must equal the
     * name-to-value map. Any failing builder is listed with its data, so the expected [] means
     * none fail. invalid-job-data is skipped because its message is fixed text.
     */
    @Test
    public void buildersGiveKindMessageAndDetails() {
        // Every builder is called with a value for each of its arguments: each value is in its message and details.
        assertEquiv(clj("[]"), clj("""
            (vec (for [[sym v] (ns-publics 'galvotor.orchestrator.errors)
                       :when (and (fn? @v) (not= 'invalid-job-data sym))
                       :let [arglist (first (:arglists (meta v)))
                             values (for [arg arglist]
                                      (if (map? arg)
                                        (into {} (for [k (:keys arg)] [(keyword k) (str k "-value")]))
                                        (str arg "-value")))
                             details (into {} (map #(if (map? %1) %2 {(keyword %1) %2}) arglist values))
                             e (apply @v values)
                             data (ex-data e)]
                       :when (not (and (= (keyword "galvotor.orchestrator" (name sym)) (:kind data))
                                       (= (ex-message e) (:msg data))
                                       (every? #(.contains (ex-message e) %) (vals details))
                                       (= details (:details data))))]
                   [sym data]))"""));
        // invalid-job-data puts its map in :details and uses the second argument as :msg when
        // given, or else The job data is not valid. send-timeout keeps only :id in :details and
        // drops :data.
        assertEquiv(clj("""
            [{:kind :galvotor.orchestrator/unknown-task
              :msg "Could not find task 'package::install' in environment 'production'."
              :details {:env "production" :task "package::install"}}
             {:kind :galvotor.orchestrator/invalid-job-data :msg "The job data is not valid." :details {:param "x"}}
             {:kind :galvotor.orchestrator/invalid-job-data :msg "Bad params." :details {:param "x"}}
             {:kind :galvotor.orchestrator/send-timeout :msg "Timed out sending message 'm-1'." :details {:id "m-1"}}]"""),
            clj("""
            (map ex-data [(errors/unknown-task "production" "package::install")
                          (errors/invalid-job-data {:param "x"})
                          (errors/invalid-job-data {:param "x"} "Bad params.")
                          (errors/send-timeout {:id "m-1" :data "payload"})])"""));
    }
}
