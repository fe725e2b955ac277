/*
 * Maps one row of ProjectTags, a generated id and a name, which Fragment.tags links to through the
 * FragmentProjectTags join table.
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
@Table(name = "ProjectTags")
public class ProjectTag implements Serializable {

    /**
     * There is no collection back to fragments, so from a tag alone the fragments that carry it
     * cannot be reached.
     */
    private static final long serialVersionUID = 1L;
    private Integer tagId;
    private String name;

    /**
     * Because no equals is defined, two instances with the same id count as different members of a
     * set.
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

    @Column(name="Name")
    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

}
