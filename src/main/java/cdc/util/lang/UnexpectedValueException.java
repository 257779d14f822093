/*
 * Unchecked exception whose message embeds the value's string form, e.g. "Unexpected value: TAR".
 */
package cdc.util.lang;

/**
 * Thrown when a value is not one that the code handles.
 */
public class UnexpectedValueException extends RuntimeException {
    private static final long serialVersionUID = 1L;

    public UnexpectedValueException(Object value) {
        super("Unexpected value: " + value);
    }
}
