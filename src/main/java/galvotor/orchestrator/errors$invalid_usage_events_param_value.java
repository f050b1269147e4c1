/*
 * Builds an ExceptionInfo rejecting a value given for the usage events parameter. The rejected
 * value itself, not its string form, is kept under :value in details, so callers can inspect it.
 */
package galvotor.orchestrator;

import clojure.lang.AFunction;
import clojure.lang.ExceptionInfo;
import clojure.lang.Keyword;
import clojure.lang.RT;

import java.text.MessageFormat;

public final class errors$invalid_usage_events_param_value extends AFunction {
    public static final Keyword kindKeyword = RT.keyword(null, "kind");
    public static final Keyword invalidUsageEventsParamValueKeyword = RT.keyword("galvotor.orchestrator", "invalid-usage-events-param-value");
    public static final Keyword msgKeyword = RT.keyword(null, "msg");
    public static final Keyword detailsKeyword = RT.keyword(null, "details");
    public static final Keyword valueKeyword = RT.keyword(null, "value");

    /**
     * String.valueOf turns a null value into the text null. The message then reads "'null' is not
     * a valid value for the usage events parameter."
     */
    public static Object invokeStatic(Object value) {
        String msg = MessageFormat.format("''{0}'' is not a valid value for the usage events parameter.", String.valueOf(value));
        return new ExceptionInfo(msg, RT.mapUniqueKeys(kindKeyword, invalidUsageEventsParamValueKeyword, msgKeyword, msg,
                detailsKeyword, RT.mapUniqueKeys(valueKeyword, value)));
    }

    @Override
    public Object invoke(Object value) {
        return invokeStatic(value);
    }
}
