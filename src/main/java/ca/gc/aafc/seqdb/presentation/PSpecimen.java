package ca.gc.aafc.seqdb.presentation;

/**
 * Presentation object of a Specimen, as handed to callers.
 */
public class PSpecimen {

    private Integer id;

    /**
     * Holds the id alone. Equals is not overridden, so two instances with equal ids are still
     * unequal.
     */
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }
}
