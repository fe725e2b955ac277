/*
 * Mutable view of a mixed specimen: its id, its number kept as a string, and a PLocation, whose
 * mixedSpecimen field can point back to it.
 */
package ca.gc.aafc.seqdb.presentation;

/**
 * Presentation object of a MixedSpecimen, as handed to callers.
 */
public class PMixedSpecimen {

    private Integer id;
    private String mixedSpecimenNumber;
    /**
     * Set independently of PLocation.setMixedSpecimen, so keeping both directions consistent is up
     * to the caller.
     */
    private PLocation location;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getMixedSpecimenNumber() {
        return mixedSpecimenNumber;
    }

    public void setMixedSpecimenNumber(String mixedSpecimenNumber) {
        this.mixedSpecimenNumber = mixedSpecimenNumber;
    }

    public PLocation getLocation() {
        return location;
    }

    public void setLocation(PLocation location) {
        this.location = location;
    }
}
