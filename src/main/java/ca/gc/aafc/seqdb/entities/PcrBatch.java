/*
 * Maps one row of PcrBatches, which here holds only its generated id.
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
@Table(name = "PcrBatches")
public class PcrBatch implements Serializable {

    private static final long serialVersionUID = 1L;
    private Integer pcrBatchId;

    /**
     * The id is filled in by the database on insert and stays null until then.
     */
    @Id
    @GeneratedValue
    @Column(name="PcrBatchID")
    public Integer getPcrBatchId() {
        return this.pcrBatchId;
    }

    public void setPcrBatchId(Integer pcrBatchId) {
        this.pcrBatchId = pcrBatchId;
    }

}
