/*
 * Maps one row of MixedSpecimens: a generated id and a specimen number.
 */
package ca.gc.aafc.seqdb.entities;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Mapped database entity object
 */
@Entity
@Table(name = "MixedSpecimens")
public class MixedSpecimen implements Serializable {

    private static final long serialVersionUID = 1L;
    private Integer mixedSpecimenId;
    private String mixedSpecimenNumber;

    /**
     * The id is generated on insert and is null on a new instance.
     */
    @Id
    @GeneratedValue
    @Column(name="MixedSpecimenID")
    public Integer getMixedSpecimenId() {
        return this.mixedSpecimenId;
    }

    public void setMixedSpecimenId(Integer mixedSpecimenId) {
        this.mixedSpecimenId = mixedSpecimenId;
    }

    /**
     * The number is stored as text, so letters and leading zeros are kept exactly as given.
     */
    @Column(name="MixedSpecimenNumber")
    public String getMixedSpecimenNumber() {
        return this.mixedSpecimenNumber;
    }

    public void setMixedSpecimenNumber(String mixedSpecimenNumber) {
        this.mixedSpecimenNumber = mixedSpecimenNumber;
    }

}
