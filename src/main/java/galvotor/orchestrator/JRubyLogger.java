/*
 * Seven log levels, each accepting an untyped Object message, so callers may pass any value.
 */
package galvotor.orchestrator;

public interface JRubyLogger {
    void notice(Object message);
    void debug(Object message);
    void info(Object message);
    void warn(Object message);
    void error(Object message);
    void fatal(Object message);
    void trace(Object message);
}
