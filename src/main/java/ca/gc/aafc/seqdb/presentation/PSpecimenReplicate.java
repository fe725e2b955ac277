/*
 * Mutable view of a specimen replicate: id, name and version, the PSpecimen it belongs to, a
 * parent replicate of the same type, and a PLocation. It mirrors the SpecimenReplicate entity,
 * whose parent is a self-reference through ParentID, and adds a location that the entity does not
 * map.
 */
package ca.gc.aafc.seqdb.presentation;

/**
 * Presentation object of a SpecimenReplicate, as handed to callers.
 */
public class PSpecimenReplicate {

    private Integer id;
    private String name;
    private String version;
    private PSpecimen specimen;
    /**
     * Following parent repeatedly climbs the replicate chain, and a null parent ends the walk.
     */
    private PSpecimenReplicate parent;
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

    public PSpecimen getSpecimen() {
        return specimen;
    }

    public void setSpecimen(PSpecimen specimen) {
        this.specimen = specimen;
    }

    public PSpecimenReplicate getParent() {
        return parent;
    }

    public void setParent(PSpecimenReplicate parent) {
        this.parent = parent;
    }

    public PLocation getLocation() {
        return location;
    }

    public void setLocation(PLocation location) {
        this.location = location;
    }
}
