/*
 * JPA entity for the SeqReactions table that holds only its key, mapped through property access
 * because the annotations sit on the getter.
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
@Table(name = "SeqReactions")
public class SeqReaction implements Serializable {

    private static final long serialVersionUID = 1L;
    private Integer seqReactionId;

    /**
     * Null on a new object; the provider fills in the SeqReactionID value when the row is
     * persisted.
     */
    @Id
    @GeneratedValue
    @Column(name="SeqReactionID")
    public Integer getSeqReactionId() {
        return this.seqReactionId;
    }

    public void setSeqReactionId(Integer seqReactionId) {
        this.seqReactionId = seqReactionId;
    }

}
