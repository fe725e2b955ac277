package ca.gc.aafc.seqdb.filters;

/**
 * Thrown when a filter names a property that cannot be matched, or text that cannot be read as
 * the property's type.
 */
public class FilterException extends Exception {

    private static final long serialVersionUID = 1L;

    /**
     * This is a checked exception, so every method taking filters declares it.
     */
    public FilterException(String message) {
        super(message);
    }
}
