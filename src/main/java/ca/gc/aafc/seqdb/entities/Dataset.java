/*
 * Maps one row of Datasets, which here holds only its generated id.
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
@Table(name = "Datasets")
public class Dataset implements Serializable {

    private static final long serialVersionUID = 1L;
    private Integer datasetId;

    /**
     * The id is assigned by the database on insert, so it is null on a new instance.
     */
    @Id
    @GeneratedValue
    @Column(name="DatasetID")
    public Integer getDatasetId() {
        return this.datasetId;
    }

    public void setDatasetId(Integer datasetId) {
        this.datasetId = datasetId;
    }

}
