/*
 * Accepts nil or a string that DateTimeFormatter.ISO_DATE_TIME can parse, with or without an
 * offset; values of other types fail.
 */
package galvotor.orchestrator.command;

import clojure.lang.AFunction;

import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;

public final class utils$valid_timestamp__46157 extends AFunction {
    public static Object invokeStatic(Object timestamp) {
        if (!(timestamp instanceof String s)) {
            return timestamp == null;
        }
        try {
            // The parsed value is discarded and parsing serves only as the test. A date without a
            // time part throws here and yields false, since ISO_DATE_TIME requires the time.
            DateTimeFormatter.ISO_DATE_TIME.parse(s);
            return true;
        } catch (DateTimeParseException e) {
            return false;
        }
    }

    @Override
    public Object invoke(Object timestamp) {
        return invokeStatic(timestamp);
    }
}
