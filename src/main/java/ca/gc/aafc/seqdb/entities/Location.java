/*
 * Maps one row of Locations, a single well in a container. The row letters are held as a string
 * and the column as a number, so well B7 is stored as row "B", column 7. The row links lazily to
 * its container and to what it holds: a sequence, a specimen replicate, a sample, a primer, a
 * mixed specimen or a clone. Its LastModified column is a version that guards against conflicting
 * updates.
 */
package ca.gc.aafc.seqdb.entities;

import java.io.Serializable;
import java.sql.Timestamp;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Version;

/**
 * Mapped database entity object
 */
@Entity
@Table(name = "Locations")
public class Location implements Serializable {

    private static final long serialVersionUID = 1L;
    private Integer locationId;
    private Integer wellColumn;
    private String wellRow;
    private Container container;
    private Timestamp lastModified;
    private Sequence sequence;
    private SpecimenReplicate specimenReplicate;
    private Sample sample;
    private PcrPrimer pcrPrimer;
    private MixedSpecimen mixedSpecimen;
    private Clone clone;

    @Id
    @GeneratedValue
    @Column(name="LocationID")
    public Integer getLocationId() {
        return this.locationId;
    }

    public void setLocationId(Integer locationId) {
        this.locationId = locationId;
    }

    /**
     * The column is an Integer and the row is a String. Nothing here checks them against the
     * container type's size.
     */
    @Column(name="WellColumn")
    public Integer getWellColumn() {
        return this.wellColumn;
    }

    public void setWellColumn(Integer wellColumn) {
        this.wellColumn = wellColumn;
    }

    @Column(name="WellRow")
    public String getWellRow() {
        return this.wellRow;
    }

    public void setWellRow(String wellRow) {
        this.wellRow = wellRow;
    }

    /**
     * This is the owning side of Container.locations and writes the ContainerID column. Setting it
     * is what places the well in a container; adding the well to the container's set does not.
     */
    @ManyToOne(cascade={}, fetch=FetchType.LAZY)
    @JoinColumn(name="ContainerID")
    public Container getContainer() {
        return this.container;
    }

    public void setContainer(Container container) {
        this.container = container;
    }

    /**
     * Hibernate uses this as an optimistic-lock version. Every update checks the stored value and
     * writes a new one, and an update made with a value already replaced by someone else fails.
     * Microsecond precision keeps two updates in the same second distinct.
     */
    @Version
    @Column(name="LastModified", columnDefinition="DATETIME(6)")
    public Timestamp getLastModified() {
        return this.lastModified;
    }

    public void setLastModified(Timestamp lastModified) {
        this.lastModified = lastModified;
    }

    /**
     * This and the five links that follow are loaded only when first read, none cascades, and each
     * may be null.
     */
    @ManyToOne(cascade={}, fetch=FetchType.LAZY)
    @JoinColumn(name="SequenceID")
    public Sequence getSequence() {
        return this.sequence;
    }

    public void setSequence(Sequence sequence) {
        this.sequence = sequence;
    }

    @ManyToOne(cascade={}, fetch=FetchType.LAZY)
    @JoinColumn(name="SpecimenReplicateID")
    public SpecimenReplicate getSpecimenReplicate() {
        return this.specimenReplicate;
    }

    public void setSpecimenReplicate(SpecimenReplicate specimenReplicate) {
        this.specimenReplicate = specimenReplicate;
    }

    @ManyToOne(cascade={}, fetch=FetchType.LAZY)
    @JoinColumn(name="SampleID")
    public Sample getSample() {
        return this.sample;
    }

    public void setSample(Sample sample) {
        this.sample = sample;
    }

    @ManyToOne(cascade={}, fetch=FetchType.LAZY)
    @JoinColumn(name="PcrPrimerID")
    public PcrPrimer getPcrPrimer() {
        return this.pcrPrimer;
    }

    public void setPcrPrimer(PcrPrimer pcrPrimer) {
        this.pcrPrimer = pcrPrimer;
    }

    @ManyToOne(cascade={}, fetch=FetchType.LAZY)
    @JoinColumn(name="MixedSpecimenID")
    public MixedSpecimen getMixedSpecimen() {
        return this.mixedSpecimen;
    }

    public void setMixedSpecimen(MixedSpecimen mixedSpecimen) {
        this.mixedSpecimen = mixedSpecimen;
    }

    @ManyToOne(cascade={}, fetch=FetchType.LAZY)
    @JoinColumn(name="CloneID")
    public Clone getClone() {
        return this.clone;
    }

    public void setClone(Clone clone) {
        this.clone = clone;
    }

}
