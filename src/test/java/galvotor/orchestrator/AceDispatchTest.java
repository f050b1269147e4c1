/*
 * JUnit tests for the ace-dispatch namespace. They run Clojure snippets through TestSupport.clj
 * against an inventory holding one node, db1, with SSH connection data. Results are compared by
 * assertEquiv.
 */
package galvotor.orchestrator;

import static galvotor.orchestrator.TestSupport.assertEquiv;

import org.junit.Test;

public class AceDispatchTest {
    /**
     * Prepends the ns form and the target and inv definitions to every snippet, so each test can
     * use them by name.
     */
    private static Object clj(String code) {
        return TestSupport.clj("""
            (ns ace-dispatch-test
              (:require [galvotor.orchestrator.ace-dispatch :as ace-dispatch]
                        [galvotor.ace-client :as ace]
                        [galvotor.inventory-client :as inventory]))
            (def target {:hostnames ["db1.example.com"] :transport "ssh" :user "root"})
            (def inv (inventory/inventory {"db1" target}))
            """ + code);
    }

    /**
     * The test wraps ace/execute-catalog so each request is recorded before it is passed on. It
     * then runs db1 twice, with noop nil and then true. The expected rows check that the request's
     * target equals db1's inventory entry and that the environment is production. They also check
     * that job id 42 arrives as the string "42", that noop comes through as false then true, that
     * the certname is db1, and that the transaction UUID parses.
     */
    @Test
    public void runsPuppetOnAnInventoryNodeThroughAce() {
        assertEquiv(clj("""
            [[{:node "db1" :state "finished" :result {:status "changed"}} true "production" "42" false true true]
             [{:node "db1" :state "finished" :result {:status "unchanged"}} true "production" "42" true true true]]"""),
            clj("""
            (let [execute ace/execute-catalog
                  requests (atom [])]
              (with-redefs [ace/execute-catalog (fn [a r t] (swap! requests conj r) (execute a r t))]
                (vec (for [noop [nil true]
                      :let [run (ace-dispatch/run-puppet-on-node* (ace/ace-client) inv "db1" 42
                                                                 {:environment "production" :noop noop} 60)
                            {:keys [compiler] :as r} (last @requests)]]
                  [run (= target (:target r)) (:environment compiler) (:job_id compiler) (:noop r)
                   (= "db1" (:certname compiler)) (uuid? (parse-uuid (:transaction_uuid compiler)))]))))"""));
    }

    /**
     * execute-catalog is replaced by a function that throws, so the expected failed state for
     * web9, a node missing from the inventory, shows the run fails naming that node without ever
     * reaching ACE.
     */
    @Test
    public void aNodeWithoutConnectionInformationFailsWithoutCallingAce() {
        assertEquiv(clj("[\"failed\" true]"), clj("""
            (with-redefs [ace/execute-catalog (fn [& _] (throw (Exception. "ACE called")))]
              (let [run (ace-dispatch/run-puppet-on-node* (ace/ace-client) inv "web9" 7 {} 60)]
                [(:state run) (.contains (:error run) "web9")]))"""));
    }
}
