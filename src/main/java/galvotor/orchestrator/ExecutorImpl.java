/*
 * Declares target operations that each take a raw List of targets and return a raw List, so
 * element types go unchecked, plus a void event-reporting method with no result.
 */
package galvotor.orchestrator;

import java.util.List;
import java.util.Map;

public interface ExecutorImpl {
    public List runTask(List targets, String implementation, Map execution, Map options);
    public List runCommand(List targets, String command, Map options);
    public List runScript(List targets, String sourceScript, List scriptArguments, Map options);
    public List uploadFile(List targets, String file, String destination, Map options);
    public List waitUntilAvailable(List targets, Map options);
    public List applyPuppetCode(List targets, Map nodeCatalog, Map options);
    /**
     * The only target method without an options Map.
     */
    public List applyPrep(List targets);
    public void newPlanEvent(String eventType, Map eventData);
}
