/*
 * Mutable view of a sample: id, name and version as copied by SampleManager.pSampleFactory, plus a
 * PLocation that the factory leaves unset, so it stays null unless a caller sets it.
 */
package ca.gc.aafc.seqdb.presentation;

/**
 * Presentation object of a Sample, as handed to callers.
 */
public class PSample {

    private Integer id;
    private String name;
    private String version;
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

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public PLocation getLocation() {
        return location;
    }

    public void setLocation(PLocation location) {
        this.location = location;
    }
}
