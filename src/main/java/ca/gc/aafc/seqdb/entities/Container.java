/*
 * Maps one row of Containers, linked to the type that gives its shape and to the Location rows
 * placed in it. Mapping goes through the getters.
 */
package ca.gc.aafc.seqdb.entities;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;

/**
 * Mapped database entity object
 */
@Entity
@Table(name = "Containers")
public class Container implements Serializable {

    private static final long serialVersionUID = 1L;
    private Integer containerId;
    private Boolean fillByRow;
    private ContainerType containerType;
    /**
     * Starts as an empty set, so a new container has a usable collection before anything is loaded
     * into it.
     */
    private Set<Location> locations = new HashSet<Location>(0);

    @Id
    @GeneratedValue
    @Column(name="ContainerID")
    public Integer getContainerId() {
        return this.containerId;
    }

    public void setContainerId(Integer containerId) {
        this.containerId = containerId;
    }

    /**
     * The value is a Boolean object, so it may be null as well as true or false.
     */
    @Column(name="FillByRow")
    public Boolean getFillByRow() {
        return this.fillByRow;
    }

    public void setFillByRow(Boolean fillByRow) {
        this.fillByRow = fillByRow;
    }

    @ManyToOne(cascade={}, fetch=FetchType.LAZY)
    @JoinColumn(name="ContainerTypeID")
    public ContainerType getContainerType() {
        return this.containerType;
    }

    public void setContainerType(ContainerType containerType) {
        this.containerType = containerType;
    }

    /**
     * mappedBy makes this the inverse side of the link. The ContainerID column is written from
     * Location.container, so adding a Location to this set alone stores no link.
     */
    @OneToMany(cascade={}, fetch=FetchType.LAZY, mappedBy="container")
    public Set<Location> getLocations() {
        return this.locations;
    }

    public void setLocations(Set<Location> locations) {
        this.locations = locations;
    }

}
