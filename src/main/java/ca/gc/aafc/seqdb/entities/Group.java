/*
 * Maps one row of Groups, which here holds only its generated id.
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
@Table(name = "Groups")
public class Group implements Serializable {

    private static final long serialVersionUID = 1L;
    private Integer groupId;

    /**
     * The id is assigned on insert and is null on a new instance.
     */
    @Id
    @GeneratedValue
    @Column(name="GroupID")
    public Integer getGroupId() {
        return this.groupId;
    }

    public void setGroupId(Integer groupId) {
        this.groupId = groupId;
    }

}
