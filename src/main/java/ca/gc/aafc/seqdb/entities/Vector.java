/*
 * JPA entity for the Vectors table that holds only a generated key, mapped through its annotated
 * getter.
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
@Table(name = "Vectors")
public class Vector implements Serializable {

    private static final long serialVersionUID = 1L;
    private Integer vectorId;

    /**
     * Null until the persistence provider assigns the VectorID on persist.
     */
    @Id
    @GeneratedValue
    @Column(name="VectorID")
    public Integer getVectorId() {
        return this.vectorId;
    }

    public void setVectorId(Integer vectorId) {
        this.vectorId = vectorId;
    }

}
