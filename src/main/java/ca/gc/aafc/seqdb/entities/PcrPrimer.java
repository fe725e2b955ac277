/*
 * Maps one row of PcrPrimers: a generated id and a name.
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
@Table(name = "PcrPrimers")
public class PcrPrimer implements Serializable {

    private static final long serialVersionUID = 1L;
    private Integer pcrPrimerId;
    private String name;

    /**
     * The id is generated on insert and is null before that.
     */
    @Id
    @GeneratedValue
    @Column(name="PcrPrimerID")
    public Integer getPcrPrimerId() {
        return this.pcrPrimerId;
    }

    public void setPcrPrimerId(Integer pcrPrimerId) {
        this.pcrPrimerId = pcrPrimerId;
    }

    /**
     * The name is an unchecked text column, and more than one primer may share a name.
     */
    @Column(name="Name")
    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

}
