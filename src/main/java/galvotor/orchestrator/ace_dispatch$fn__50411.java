package galvotor.orchestrator;

import clojure.lang.AFunction;

// A top-level form of galvotor.orchestrator.ace-dispatch whose body the first commit does not give.
public final class ace_dispatch$fn__50411 extends AFunction {
    @Override
    public Object invoke() {
        return null;
    }
}
