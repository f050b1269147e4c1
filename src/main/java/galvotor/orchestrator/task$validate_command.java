/*
 * Checks a command's options against the task's metadata and returns null when they fit. There are
 * three checks in a fixed order: noop support, unknown parameters, then missing required
 * parameters. The first failure throws the exception built by invalid-job-data, with a data map
 * and a message naming the task.
 */
package galvotor.orchestrator;

import clojure.lang.AFunction;
import clojure.lang.ExceptionInfo;
import clojure.lang.IFn;
import clojure.lang.IMapEntry;
import clojure.lang.IPersistentVector;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Var;

public final class task$validate_command extends AFunction {
    public static final Var invalidJobDataVar = RT.var("galvotor.orchestrator.errors", "invalid-job-data");
    public static final Keyword taskKeyword = RT.keyword(null, "task");
    public static final Keyword paramsKeyword = RT.keyword(null, "params");
    public static final Keyword noopKeyword = RT.keyword(null, "noop");
    public static final Keyword metadataKeyword = RT.keyword(null, "metadata");
    public static final Keyword parametersKeyword = RT.keyword(null, "parameters");
    public static final Keyword supportsNoopKeyword = RT.keyword(null, "supports_noop");
    public static final Keyword typeKeyword = RT.keyword(null, "type");
    public static final Keyword defaultKeyword = RT.keyword(null, "default");

    public static Object invokeStatic(Object options, Object taskData) {
        Object task = RT.get(options, taskKeyword);
        Object params = RT.get(options, paramsKeyword);
        Object metadata = RT.get(taskData, metadataKeyword);
        Object parameters = RT.get(metadata, parametersKeyword);
        IFn invalid = (IFn) invalidJobDataVar.getRawRoot();
        // Only an exact Boolean true in supports_noop allows noop, so a truthy string such as
        // "yes" still fails.
        if (RT.booleanCast(RT.get(options, noopKeyword)) && !Boolean.TRUE.equals(RT.get(metadata, supportsNoopKeyword))) {
            // The cast requires invalid-job-data to return an ExceptionInfo.
            throw (ExceptionInfo) invalid.invoke(RT.mapUniqueKeys(taskKeyword, task, noopKeyword, true),
                    "Task '" + task + "' does not support noop.");
        }
        IPersistentVector unknown = PersistentVector.EMPTY;
        // RT.keys of a null params yields null, so the loop is skipped and nothing counts as
        // unknown.
        for (ISeq s = RT.seq(RT.keys(params)); s != null; s = s.next()) {
            // If metadata has no parameters, contains is false for every key, so every supplied
            // key is reported as unknown.
            if (!RT.booleanCast(RT.contains(parameters, s.first()))) {
                // cons on a vector appends, so the message lists keys in params' iteration order.
                unknown = unknown.cons(s.first());
            }
        }
        if (unknown.count() > 0) {
            throw (ExceptionInfo) invalid.invoke(RT.mapUniqueKeys(taskKeyword, task, paramsKeyword, unknown),
                    "Task '" + task + "' does not accept the parameters " + unknown + ".");
        }
        IPersistentVector missing = PersistentVector.EMPTY;
        for (ISeq s = RT.seq(parameters); s != null; s = s.next()) {
            IMapEntry e = (IMapEntry) s.first();
            // A parameter is required unless its type string starts with "Optional[" or it has a
            // :default key. For example, {:type "String"} absent from params counts as missing,
            // while {:type "Optional[String]"} does not. A missing type becomes "null" and counts
            // as required.
            if (!String.valueOf(RT.get(e.val(), typeKeyword)).startsWith("Optional[")
                    && !RT.booleanCast(RT.contains(e.val(), defaultKeyword))
                    && !RT.booleanCast(RT.contains(params, e.key()))) {
                missing = missing.cons(e.key());
            }
        }
        if (missing.count() > 0) {
            throw (ExceptionInfo) invalid.invoke(RT.mapUniqueKeys(taskKeyword, task, paramsKeyword, missing),
                    "Task '" + task + "' requires the parameters " + missing + ".");
        }
        return null;
    }

    @Override
    public Object invoke(Object options, Object taskData) {
        return invokeStatic(options, taskData);
    }
}
