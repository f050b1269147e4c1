package galvotor.orchestrator;

import clojure.lang.AFunction;

// A top-level form of galvotor.orchestrator.task whose body the first commit does not give.
public final class task$fn__50880 extends AFunction {
    @Override
    public Object invoke() {
        return null;
    }
}
