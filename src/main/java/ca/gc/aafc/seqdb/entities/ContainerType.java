/*
 * Maps one row of ContainerTypes, giving the size of a plate as a number of rows and a number of
 * columns. For example, 8 rows and 12 columns describe 96 wells.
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
@Table(name = "ContainerTypes")
public class ContainerType implements Serializable {

    private static final long serialVersionUID = 1L;
    private Integer containerTypeId;
    private Integer numberOfColumns;
    private Integer numberOfRows;

    /**
     * The id is generated on insert and stays null until then.
     */
    @Id
    @GeneratedValue
    @Column(name="ContainerTypeID")
    public Integer getContainerTypeId() {
        return this.containerTypeId;
    }

    public void setContainerTypeId(Integer containerTypeId) {
        this.containerTypeId = containerTypeId;
    }

    /**
     * Both counts are Integer objects, so a type can be stored with either count left null.
     */
    @Column(name="NumberOfColumns")
    public Integer getNumberOfColumns() {
        return this.numberOfColumns;
    }

    public void setNumberOfColumns(Integer numberOfColumns) {
        this.numberOfColumns = numberOfColumns;
    }

    @Column(name="NumberOfRows")
    public Integer getNumberOfRows() {
        return this.numberOfRows;
    }

    public void setNumberOfRows(Integer numberOfRows) {
        this.numberOfRows = numberOfRows;
    }

}
