/*
 * Mutable view of a PCR primer with its id, name and PLocation; this location and
 * PLocation.pcrPrimer are separate references that the caller must keep in step.
 */
package ca.gc.aafc.seqdb.presentation;

/**
 * Presentation object of a PcrPrimer, as handed to callers.
 */
public class PPcrPrimer {

    private Integer id;
    private String name;
    private PLocation location;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public PLocation getLocation() {
        return location;
    }

    public void setLocation(PLocation location) {
        this.location = location;
    }
}
