/*
 * Maps one row of Libraries, which here holds only its generated id.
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
@Table(name = "Libraries")
public class Library implements Serializable {

    private static final long serialVersionUID = 1L;
    private Integer libraryId;

    /**
     * The id is generated by the database on insert and stays null before that.
     */
    @Id
    @GeneratedValue
    @Column(name="LibraryID")
    public Integer getLibraryId() {
        return this.libraryId;
    }

    public void setLibraryId(Integer libraryId) {
        this.libraryId = libraryId;
    }

}
