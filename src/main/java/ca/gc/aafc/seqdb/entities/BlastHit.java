/*
 * Maps one row of BlastHits: a generated id, a nullable significance value and a link to the
 * BlastResult it belongs to, which is stored in the BlastResultID column.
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
@Table(name = "BlastHits")
public class BlastHit implements Serializable {

    private static final long serialVersionUID = 1L;
    private Integer blastHitId;
    private Double hitSignif;
    private BlastResult blastResult;

    @Id
    @GeneratedValue
    @Column(name="BlastHitID")
    public Integer getBlastHitId() {
        return this.blastHitId;
    }

    public void setBlastHitId(Integer blastHitId) {
        this.blastHitId = blastHitId;
    }

    @Column(name="HitSignif")
    public Double getHitSignif() {
        return this.hitSignif;
    }

    public void setHitSignif(Double hitSignif) {
        this.hitSignif = hitSignif;
    }

    /**
     * The result is loaded only when it is first accessed. With no cascade, saving or deleting a
     * hit never saves or deletes its result.
     */
    @ManyToOne(cascade={}, fetch=FetchType.LAZY)
    @JoinColumn(name="BlastResultID")
    public BlastResult getBlastResult() {
        return this.blastResult;
    }

    public void setBlastResult(BlastResult blastResult) {
        this.blastResult = blastResult;
    }

}
