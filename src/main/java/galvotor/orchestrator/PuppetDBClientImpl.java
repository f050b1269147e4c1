/*
 * Node fact lookup, versioned queries and command submission, with queries and payloads typed only
 * as Object.
 */
package galvotor.orchestrator;

import java.util.List;
import java.util.Map;

public interface PuppetDBClientImpl {
    public Map factsForNode(List node);
    public List makeQuery(Object query, String versionAlias);
    public String sendCommand(String certificate, Integer version, Object payload);
}
