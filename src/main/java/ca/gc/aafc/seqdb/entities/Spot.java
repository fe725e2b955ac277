/*
 * JPA entity for the Spots table: a generated key plus a lazy, non-cascading link to one Clone
 * through the CloneID foreign key, the same join column name that Sequence uses.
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
@Table(name = "Spots")
public class Spot implements Serializable {

    private static final long serialVersionUID = 1L;
    private Integer spotId;
    private Clone clone;

    @Id
    @GeneratedValue
    @Column(name="SpotID")
    public Integer getSpotId() {
        return this.spotId;
    }

    public void setSpotId(Integer spotId) {
        this.spotId = spotId;
    }

    /**
     * The Clone is fetched lazily, so reading it outside an open persistence context can fail, and
     * removing a Spot leaves the Clone in place.
     */
    @ManyToOne(cascade={}, fetch=FetchType.LAZY)
    @JoinColumn(name="CloneID")
    public Clone getClone() {
        return this.clone;
    }

    public void setClone(Clone clone) {
        this.clone = clone;
    }

}
