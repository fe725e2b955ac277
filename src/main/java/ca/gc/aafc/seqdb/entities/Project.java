/*
 * Maps one row of Projects, which here holds only its generated id.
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
@Table(name = "Projects")
public class Project implements Serializable {

    private static final long serialVersionUID = 1L;
    private Integer projectId;

    /**
     * The id is generated on insert and is null until the row is stored.
     */
    @Id
    @GeneratedValue
    @Column(name="ProjectID")
    public Integer getProjectId() {
        return this.projectId;
    }

    public void setProjectId(Integer projectId) {
        this.projectId = projectId;
    }

}
