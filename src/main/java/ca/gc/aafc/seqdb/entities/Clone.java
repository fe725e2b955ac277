/*
 * Maps a row of the Clones table with a unique name, lazy links to one Library and one Vector, and
 * three inverse collections of Location, Spot and Sequence rows that refer back to it through a
 * clone property. Like the other entities, it uses property access through the annotated getters,
 * a generated key and a timestamp version for optimistic locking.
 */
package ca.gc.aafc.seqdb.entities;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.OrderBy;
import javax.persistence.Table;
import javax.persistence.Version;
import javax.validation.constraints.Size;

/**
 * MySQL mapped database entity object
 */
@Entity
@Table(name = "Clones")
public class Clone implements Serializable {

    private static final long serialVersionUID = -6265940210200653397L;
    private Integer cloneId;
    private String name;
    private Timestamp lastModified;
    private Library library;
    private Vector vector;
    /**
     * The three sets start empty so new objects return no null collections; the full constructor
     * replaces all three with the caller's sets, kept by reference.
     */
    private Set<Location> locations = new HashSet<Location>(0);
    private Set<Spot> spots = new HashSet<Spot>(0);
    private Set<Sequence> sequences = new HashSet<Sequence>(0);

    public Clone() {
    }

    public Clone(String name, Library library, Vector vector,
    		Set<Location> locations, Set<Spot> spots,
    		Set<Sequence> sequences) {
       this.name = name;
       this.library = library;
       this.vector = vector;
       this.locations = locations;
       this.spots = spots;
       this.sequences = sequences;
    }
    
    @Id
    @GeneratedValue
    @Column(name="CloneID")
    public Integer getCloneId() {
        return this.cloneId;
    }
    
    public void setCloneId(Integer cloneId) {
        this.cloneId = cloneId;
    }
    
    @Size(max = 50)
    @Column(name="Name", unique=true)
    public String getName() {
        return this.name;
    }
    
    public void setName(String name) {
        this.name = name;
    }
    
    @Version
    @Column(name="LastModified", columnDefinition="DATETIME(6)")
    public Timestamp getLastModified() {
        return this.lastModified;
    }
    
    public void setLastModified(Timestamp lastModified) {
        this.lastModified = lastModified;
    }

    @ManyToOne(cascade={}, fetch=FetchType.LAZY)
    @JoinColumn(name="LibraryID")   
    public Library getLibrary(){
       return this.library;
    }
   
    public void setLibrary(Library library) {
       this.library = library;
    }

    @ManyToOne(cascade={}, fetch=FetchType.LAZY)
    @JoinColumn(name="VectorID")   
    public Vector getVector(){
       return this.vector;
    }
   
    public void setVector(Vector vector) {
       this.vector = vector;
    }

    /**
     * Each collection is an inverse side, so membership is stored only through the child's clone
     * field. Each is sorted on load by its named property: locations by locationId, spots by
     * spotId and sequences by name.
     */
    @OneToMany(cascade={}, fetch=FetchType.LAZY, mappedBy="clone")
    @OrderBy(value="locationId")
    public Set<Location> getLocations(){
       return this.locations;
    }
   
    public void setLocations(Set<Location> locations) {
       this.locations = locations;
    }

    @OneToMany(cascade={}, fetch=FetchType.LAZY, mappedBy="clone")
    @OrderBy(value="spotId")
    public Set<Spot> getSpots(){
       return this.spots;
    }
   
    public void setSpots(Set<Spot> spots) {
       this.spots = spots;
    }

    @OneToMany(cascade={}, fetch=FetchType.LAZY, mappedBy="clone")
    @OrderBy(value="name")
    public Set<Sequence> getSequences(){
       return this.sequences;
    }
   
    public void setSequences(Set<Sequence> sequences) {
       this.sequences = sequences;
    }

}
