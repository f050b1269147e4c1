/*
 * Two plan runs returning a raw Map, where the environment variant differs only by its extra
 * directory argument.
 */
package galvotor.orchestrator;

import java.util.Map;

public interface JRubyPlanExecutor {
     Map runEnvironmentPlan(Object params, Object settings, String planName, String env, String modulePath, String runner, String directory  );
     Map runProjectPlan(Object params, Object settings, String planName, String env, String modulePath, String runner     );
}
