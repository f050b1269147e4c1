package galvotor.orchestrator;

import clojure.lang.AFunction;

// A top-level form of galvotor.orchestrator.errors whose body the first commit does not give.
public final class errors$fn__38925 extends AFunction {
    @Override
    public Object invoke() {
        return null;
    }
}
