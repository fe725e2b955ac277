/*
 * JPA entity for the Specimens table holding only its generated key, which SpecimenReplicate rows
 * point to through their SpecimenID column.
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
@Table(name = "Specimens")
public class Specimen implements Serializable {

    private static final long serialVersionUID = 1L;
    private Integer specimenId;

    /**
     * The provider assigns this key on persist; before that it is null.
     */
    @Id
    @GeneratedValue
    @Column(name="SpecimenID")
    public Integer getSpecimenId() {
        return this.specimenId;
    }

    public void setSpecimenId(Integer specimenId) {
        this.specimenId = specimenId;
    }

}
