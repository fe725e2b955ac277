/*
 * Maps one row of the BlastHsps table to a JPA entity whose persistent state is read and written
 * through its getter and setter pairs, because the mapping annotations sit on the getters. The
 * database assigns the key, the provider keeps a timestamp version for optimistic locking, and
 * each row points to one BlastHit through the BlastHitID column. Apart from the length and
 * large-object hints, the class makes no checks of its own, and the two name-length rules are
 * enforced only where Bean Validation runs.
 */
package ca.gc.aafc.seqdb.entities;

import java.io.Serializable;
import java.sql.Timestamp;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.Lob;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Version;
import javax.validation.constraints.Size;

/**
 * MySQL mapped database entity object
 */
@Entity
@Table(name = "BlastHsps")
public class BlastHsp implements Serializable {

    /**
     * Fixed so that instances serialized earlier can still be read back while the field layout
     * stays compatible; change it only when such serialized data should be rejected.
     */
    private static final long serialVersionUID = 2783051906983071212L;
    /**
     * Stays null for objects built with either constructor until the provider assigns a key on
     * persist or flush.
     */
    private Integer blastHspId;
    private Float bitscore;
    private Float hspscore;
    /**
     * Held as a Double while the other scores are Float: a value such as 1e-60 survives here,
     * whereas a Float cannot go below about 1.4e-45 and would round it to 0.
     */
    private Double hspevalue;
    private Float hsppvalue;
    private Float hspfracIdent;
    private Float hspfracCons;
    private Integer hspgaps;
    private Integer hsprank;
    private Integer hsplength;
    private String hsphomologySeq;
    private Integer hspnumIdentical;
    private Integer hspnumConserved;
    private Integer hspqueryGaps;
    private String hspqueryName;
    private Integer hspqueryFrame;
    private Integer hspqueryStart;
    private Integer hspqueryEnd;
    private Integer hspqueryLength;
    private String hspquerySequence;
    private String hspqueryDesc;
    private String hsphitName;
    private Integer hsphitGaps;
    private Integer hsphitStart;
    private Integer hsphitEnd;
    private Integer hsphitLength;
    private String hsphitSeq;
    private String hsphitDescription;
    private Integer hsphitFrame;
    private String hsplinks;
    private String hspgroup;
    private Timestamp lastModified;
    /**
     * This is the owning side of the link, so the BlastHitID column follows whatever this field
     * holds when the entity is flushed.
     */
    private BlastHit blastHit;

    public BlastHsp() {
    }
    
    /**
     * Fills every mapped value except the key and the version, which the provider sets. The
     * arguments are positional and many share a type, so swapping two Integer or String arguments
     * still compiles and stores the values in the wrong columns. The BlastHit is stored as given,
     * and because nothing cascades it must already be managed or be persisted separately.
     */
    public BlastHsp(Float bitscore, Float hspscore, Double hspevalue, Float hsppvalue, Float hspfracIdent,
            Float hspfracCons, Integer hspgaps, Integer hsprank, Integer hsplength, String hsphomologySeq,
            Integer hspnumIdentical, Integer hspnumConserved, Integer hspqueryGaps, String hspqueryName,
            Integer hspqueryFrame, Integer hspqueryStart, Integer hspqueryEnd, Integer hspqueryLength,
            String hspquerySequence, String hspqueryDesc, String hsphitName, Integer hsphitGaps,
            Integer hsphitStart, Integer hsphitEnd, Integer hsphitLength, String hsphitSeq,
            String hsphitDescription, Integer hsphitFrame, String hsplinks, String hspgroup, BlastHit blastHit) {
       this.bitscore = bitscore;
       this.hspscore = hspscore;
       this.hspevalue = hspevalue;
       this.hsppvalue = hsppvalue;
       this.hspfracIdent = hspfracIdent;
       this.hspfracCons = hspfracCons;
       this.hspgaps = hspgaps;
       this.hsprank = hsprank;
       this.hsplength = hsplength;
       this.hsphomologySeq = hsphomologySeq;
       this.hspnumIdentical = hspnumIdentical;
       this.hspnumConserved = hspnumConserved;
       this.hspqueryGaps = hspqueryGaps;
       this.hspqueryName = hspqueryName;
       this.hspqueryFrame = hspqueryFrame;
       this.hspqueryStart = hspqueryStart;
       this.hspqueryEnd = hspqueryEnd;
       this.hspqueryLength = hspqueryLength;
       this.hspquerySequence = hspquerySequence;
       this.hspqueryDesc = hspqueryDesc;
       this.hsphitName = hsphitName;
       this.hsphitGaps = hsphitGaps;
       this.hsphitStart = hsphitStart;
       this.hsphitEnd = hsphitEnd;
       this.hsphitLength = hsphitLength;
       this.hsphitSeq = hsphitSeq;
       this.hsphitDescription = hsphitDescription;
       this.hsphitFrame = hsphitFrame;
       this.hsplinks = hsplinks;
       this.hspgroup = hspgroup;
       this.blastHit = blastHit;
    }
    
    @Id
    @GeneratedValue
    @Column(name="BlastHspID")
    public Integer getBlastHspId() {
        return this.blastHspId;
    }
    
    /**
     * Under property access the provider fills the generated key through this setter.
     */
    public void setBlastHspId(Integer blastHspId) {
        this.blastHspId = blastHspId;
    }
    
    @Column(name="Bitscore")
    public Float getBitscore() {
        return this.bitscore;
    }
    
    public void setBitscore(Float bitscore) {
        this.bitscore = bitscore;
    }
    
    @Column(name="HSPScore")
    public Float getHspscore() {
        return this.hspscore;
    }
    
    public void setHspscore(Float hspscore) {
        this.hspscore = hspscore;
    }
    
    @Column(name="HSPEValue")
    public Double getHspevalue() {
        return this.hspevalue;
    }
    
    public void setHspevalue(Double hspevalue) {
        this.hspevalue = hspevalue;
    }
    
    @Column(name="HSPPValue")
    public Float getHsppvalue() {
        return this.hsppvalue;
    }
    
    public void setHsppvalue(Float hsppvalue) {
        this.hsppvalue = hsppvalue;
    }
    
    @Column(name="HSPFracIdent")
    public Float getHspfracIdent() {
        return this.hspfracIdent;
    }
    
    public void setHspfracIdent(Float hspfracIdent) {
        this.hspfracIdent = hspfracIdent;
    }
    
    @Column(name="HSPFracCons")
    public Float getHspfracCons() {
        return this.hspfracCons;
    }
    
    public void setHspfracCons(Float hspfracCons) {
        this.hspfracCons = hspfracCons;
    }
    
    @Column(name="HSPGaps")
    public Integer getHspgaps() {
        return this.hspgaps;
    }
    
    public void setHspgaps(Integer hspgaps) {
        this.hspgaps = hspgaps;
    }
    
    @Column(name="HSPRank")
    public Integer getHsprank() {
        return this.hsprank;
    }
    
    public void setHsprank(Integer hsprank) {
        this.hsprank = hsprank;
    }
    
    @Column(name="HSPLength")
    public Integer getHsplength() {
        return this.hsplength;
    }
    
    public void setHsplength(Integer hsplength) {
        this.hsplength = hsplength;
    }
    
    @Column(name="HSPHomologySeq")
    @Lob
    public String getHsphomologySeq() {
        return this.hsphomologySeq;
    }
    
    public void setHsphomologySeq(String hsphomologySeq) {
        this.hsphomologySeq = hsphomologySeq;
    }
    
    @Column(name="HSPNumIdentical")
    public Integer getHspnumIdentical() {
        return this.hspnumIdentical;
    }
    
    public void setHspnumIdentical(Integer hspnumIdentical) {
        this.hspnumIdentical = hspnumIdentical;
    }
    
    @Column(name="HSPNumConserved")
    public Integer getHspnumConserved() {
        return this.hspnumConserved;
    }
    
    public void setHspnumConserved(Integer hspnumConserved) {
        this.hspnumConserved = hspnumConserved;
    }
    
    @Column(name="HSPQueryGaps")
    public Integer getHspqueryGaps() {
        return this.hspqueryGaps;
    }
    
    public void setHspqueryGaps(Integer hspqueryGaps) {
        this.hspqueryGaps = hspqueryGaps;
    }
    
    @Size(max = 50)
    @Column(name="HSPQueryName")
    public String getHspqueryName() {
        return this.hspqueryName;
    }
    
    public void setHspqueryName(String hspqueryName) {
        this.hspqueryName = hspqueryName;
    }
    
    @Column(name="HSPQueryFrame")
    public Integer getHspqueryFrame() {
        return this.hspqueryFrame;
    }
    
    public void setHspqueryFrame(Integer hspqueryFrame) {
        this.hspqueryFrame = hspqueryFrame;
    }
    
    @Column(name="HSPQueryStart")
    public Integer getHspqueryStart() {
        return this.hspqueryStart;
    }
    
    public void setHspqueryStart(Integer hspqueryStart) {
        this.hspqueryStart = hspqueryStart;
    }
    
    @Column(name="HSPQueryEnd")
    public Integer getHspqueryEnd() {
        return this.hspqueryEnd;
    }
    
    public void setHspqueryEnd(Integer hspqueryEnd) {
        this.hspqueryEnd = hspqueryEnd;
    }
    
    @Column(name="HSPQueryLength")
    public Integer getHspqueryLength() {
        return this.hspqueryLength;
    }
    
    public void setHspqueryLength(Integer hspqueryLength) {
        this.hspqueryLength = hspqueryLength;
    }
    
    @Column(name="HSPQuerySequence")
    @Lob
    public String getHspquerySequence() {
        return this.hspquerySequence;
    }
    
    public void setHspquerySequence(String hspquerySequence) {
        this.hspquerySequence = hspquerySequence;
    }
    
    @Column(name="HSPQueryDesc")
    @Lob
    public String getHspqueryDesc() {
        return this.hspqueryDesc;
    }
    
    public void setHspqueryDesc(String hspqueryDesc) {
        this.hspqueryDesc = hspqueryDesc;
    }
    
    @Size(max = 50)
    @Column(name="HSPHitName")
    public String getHsphitName() {
        return this.hsphitName;
    }
    
    public void setHsphitName(String hsphitName) {
        this.hsphitName = hsphitName;
    }
    
    @Column(name="HSPHitGaps")
    public Integer getHsphitGaps() {
        return this.hsphitGaps;
    }
    
    public void setHsphitGaps(Integer hsphitGaps) {
        this.hsphitGaps = hsphitGaps;
    }
    
    @Column(name="HSPHitStart")
    public Integer getHsphitStart() {
        return this.hsphitStart;
    }
    
    public void setHsphitStart(Integer hsphitStart) {
        this.hsphitStart = hsphitStart;
    }
    
    @Column(name="HSPHitEnd")
    public Integer getHsphitEnd() {
        return this.hsphitEnd;
    }
    
    public void setHsphitEnd(Integer hsphitEnd) {
        this.hsphitEnd = hsphitEnd;
    }
    
    @Column(name="HSPHitLength")
    public Integer getHsphitLength() {
        return this.hsphitLength;
    }
    
    public void setHsphitLength(Integer hsphitLength) {
        this.hsphitLength = hsphitLength;
    }
    
    @Column(name="HSPHitSeq")
    @Lob
    public String getHsphitSeq() {
        return this.hsphitSeq;
    }
    
    public void setHsphitSeq(String hsphitSeq) {
        this.hsphitSeq = hsphitSeq;
    }
    
    @Column(name="HSPHitDescription")
    @Lob
    public String getHsphitDescription() {
        return this.hsphitDescription;
    }
    
    public void setHsphitDescription(String hsphitDescription) {
        this.hsphitDescription = hsphitDescription;
    }
    
    @Column(name="HSPHitFrame")
    public Integer getHsphitFrame() {
        return this.hsphitFrame;
    }
    
    public void setHsphitFrame(Integer hsphitFrame) {
        this.hsphitFrame = hsphitFrame;
    }
    
    @Column(name="HSPLinks")
    @Lob
    public String getHsplinks() {
        return this.hsplinks;
    }
    
    public void setHsplinks(String hsplinks) {
        this.hsplinks = hsplinks;
    }
    
    @Column(name="HSPGroup")
    @Lob
    public String getHspgroup() {
        return this.hspgroup;
    }
    
    public void setHspgroup(String hspgroup) {
        this.hspgroup = hspgroup;
    }
    
    @Version
    @Column(name="LastModified", columnDefinition="DATETIME(6)")
    public Timestamp getLastModified() {
        return this.lastModified;
    }
    
    /**
     * The provider writes the version through this setter, and a value set by application code
     * becomes the one compared on the next update, so a wrong value can make that update fail.
     */
    public void setLastModified(Timestamp lastModified) {
        this.lastModified = lastModified;
    }

    /**
     * Loaded lazily, so the getter may return an uninitialized proxy that is fetched on first
     * access and may be unreadable once the persistence context has closed. The empty cascade list
     * means persist, merge and remove on this object are never passed on to the BlastHit.
     */
    @ManyToOne(cascade={}, fetch=FetchType.LAZY)
    @JoinColumn(name="BlastHitID")   
    public BlastHit getBlastHit(){
       return this.blastHit;
    }
   
    public void setBlastHit(BlastHit blastHit) {
       this.blastHit = blastHit;
    }

}
