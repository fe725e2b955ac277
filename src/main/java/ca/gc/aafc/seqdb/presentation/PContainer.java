/*
 * Carries a container's id, fill direction, type dimensions and, optionally, its locations to
 * callers; ContainerManager.pContainerFactory builds it.
 */
package ca.gc.aafc.seqdb.presentation;

import java.util.List;

/**
 * Presentation object of a Container, as handed to callers.
 */
public class PContainer {

    private Integer id;
    private Boolean fillByRow;
    /**
     * Null when the entity has no container type, because the factory then skips it.
     */
    private PContainerType containerType;
    /**
     * Null when the factory was told to skip locations.
     */
    private List<PLocation> locations;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Boolean getFillByRow() {
        return fillByRow;
    }

    public void setFillByRow(Boolean fillByRow) {
        this.fillByRow = fillByRow;
    }

    public PContainerType getContainerType() {
        return containerType;
    }

    public void setContainerType(PContainerType containerType) {
        this.containerType = containerType;
    }

    public List<PLocation> getLocations() {
        return locations;
    }

    public void setLocations(List<PLocation> locations) {
        this.locations = locations;
    }
}
