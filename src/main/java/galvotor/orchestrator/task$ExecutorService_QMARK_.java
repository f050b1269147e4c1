/*
 * A predicate that returns Boolean.TRUE exactly when its argument is a
 * java.util.concurrent.ExecutorService; nil and every other object give Boolean.FALSE.
 */
package galvotor.orchestrator;

import clojure.lang.AFunction;

import java.util.concurrent.ExecutorService;

public final class task$ExecutorService_QMARK_ extends AFunction {
    public static Object invokeStatic(Object obj) {
        return obj instanceof ExecutorService ? Boolean.TRUE : Boolean.FALSE;
    }

    @Override
    public Object invoke(Object obj) {
        return invokeStatic(obj);
    }
}
