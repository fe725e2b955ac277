/*
 * Maps one row of Samples: a generated id, a name and a version string.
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
@Table(name = "Samples")
public class Sample implements Serializable {

    private static final long serialVersionUID = 1L;
    private Integer sampleId;
    private String name;
    private String version;

    /**
     * The id is filled in on insert and is null on a new instance.
     */
    @Id
    @GeneratedValue
    @Column(name="SampleID")
    public Integer getSampleId() {
        return this.sampleId;
    }

    public void setSampleId(Integer sampleId) {
        this.sampleId = sampleId;
    }

    @Column(name="Name")
    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Column(name="Version")
    public String getVersion() {
        return this.version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

}
