package ca.gc.aafc.seqdb.filters;

/**
 * One filter of a list query: the property to match and the text to match it with.
 */
public class FilterUnit {

    private final String property;
    private final String value;

    /**
     * Immutable once built. Neither argument is checked, so either may be null.
     */
    public FilterUnit(String property, String value) {
        this.property = property;
        this.value = value;
    }

    public String getProperty() {
        return property;
    }

    public String getValue() {
        return value;
    }
}
