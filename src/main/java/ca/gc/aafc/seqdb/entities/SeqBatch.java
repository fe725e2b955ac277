/*
 * JPA entity for the SeqBatches table that carries only its key, read and written through the
 * annotated getter and setter rather than directly through the field.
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
@Table(name = "SeqBatches")
public class SeqBatch implements Serializable {

    private static final long serialVersionUID = 1L;
    private Integer seqBatchId;

    /**
     * The key stays null on a new object until the provider assigns it on persist.
     */
    @Id
    @GeneratedValue
    @Column(name="SeqBatchID")
    public Integer getSeqBatchId() {
        return this.seqBatchId;
    }

    public void setSeqBatchId(Integer seqBatchId) {
        this.seqBatchId = seqBatchId;
    }

}
