/*
 * Maps one row of PcrReactions, which here holds only its generated id.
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
@Table(name = "PcrReactions")
public class PcrReaction implements Serializable {

    private static final long serialVersionUID = 1L;
    private Integer pcrReactionId;

    /**
     * The id is assigned by the database on insert, so it is null on a new instance.
     */
    @Id
    @GeneratedValue
    @Column(name="PcrReactionID")
    public Integer getPcrReactionId() {
        return this.pcrReactionId;
    }

    public void setPcrReactionId(Integer pcrReactionId) {
        this.pcrReactionId = pcrReactionId;
    }

}
