/*
 * JPA entity for the Sequences table: a generated key, name and file name as plain columns, and a
 * link to one Clone through the CloneID foreign key. The mapping annotations sit on the getters,
 * so the provider uses property access and calls these setters when it loads rows.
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
@Table(name = "Sequences")
public class Sequence implements Serializable {

    private static final long serialVersionUID = 1L;
    private Integer sequenceId;
    private String name;
    private String fileName;
    private Clone clone;

    @Id
    @GeneratedValue
    @Column(name="SequenceID")
    public Integer getSequenceId() {
        return this.sequenceId;
    }

    public void setSequenceId(Integer sequenceId) {
        this.sequenceId = sequenceId;
    }

    @Column(name="Name")
    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Column(name="FileName")
    public String getFileName() {
        return this.fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    /**
     * Lazy fetch means the Clone row is read on first use, which needs an open persistence
     * context; the empty cascade list means saving or removing a Sequence does not carry over to
     * its Clone.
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
