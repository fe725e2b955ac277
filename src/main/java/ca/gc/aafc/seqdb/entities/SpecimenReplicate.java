/*
 * JPA entity for the SpecimenReplicates table: a generated key, name and version columns, a link
 * to a Specimen through SpecimenID, and a link to another row of the same table through ParentID,
 * so replicates can form parent chains. Like the other entities, it maps through the getters.
 */
package ca.gc.aafc.seqdb.entities;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * Mapped database entity object
 */
@Entity
@Table(name = "SpecimenReplicates")
public class SpecimenReplicate implements Serializable {

    private static final long serialVersionUID = 1L;
    private Integer specimenReplicateId;
    private String name;
    private String version;
    private Specimen specimen;
    private SpecimenReplicate parent;

    @Id
    @GeneratedValue
    @Column(name="SpecimenReplicateID")
    public Integer getSpecimenReplicateId() {
        return this.specimenReplicateId;
    }

    public void setSpecimenReplicateId(Integer specimenReplicateId) {
        this.specimenReplicateId = specimenReplicateId;
    }

    @Column(name="Name")
    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Column(name="Version")
    public String getVersion() {
        return this.version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * Lazy and without cascade: the Specimen is read only when first touched, and persisting or
     * removing this replicate leaves the Specimen row alone.
     */
    @ManyToOne(cascade={}, fetch=FetchType.LAZY)
    @JoinColumn(name="SpecimenID")
    public Specimen getSpecimen() {
        return this.specimen;
    }

    public void setSpecimen(Specimen specimen) {
        this.specimen = specimen;
    }

    /**
     * Self-reference into the same table, null when the ParentID column is null; walking up the
     * parents triggers one lazy load per step, each needing an open persistence context.
     */
    @ManyToOne(cascade={}, fetch=FetchType.LAZY)
    @JoinColumn(name="ParentID")
    public SpecimenReplicate getParent() {
        return this.parent;
    }

    public void setParent(SpecimenReplicate parent) {
        this.parent = parent;
    }

}
