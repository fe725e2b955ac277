/*
 * Maps one row of Regions, which holds only a generated id kept in the TagID column.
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
@Table(name = "Regions")
public class Region implements Serializable {

    private static final long serialVersionUID = 1L;
    private Integer tagId;

    /**
     * The id is generated on insert and is null until then.
     */
    @Id
    @GeneratedValue
    @Column(name="TagID")
    public Integer getTagId() {
        return this.tagId;
    }

    public void setTagId(Integer tagId) {
        this.tagId = tagId;
    }

}
