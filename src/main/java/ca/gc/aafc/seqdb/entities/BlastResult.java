/*
 * Maps a row of BlastResults, made up of an output file name and directory for one Sequence within
 * one BlastProject, plus the BlastHit rows that refer back to it. Both parent links are owning,
 * lazy and uncascaded, so the Sequence and the BlastProject must already be stored before this row
 * is flushed.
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

/**
 * MySQL mapped database entity object
 */
@Entity
@Table(name = "BlastResults")
public class BlastResult implements Serializable {

    private static final long serialVersionUID = -8527965966924541315L;
    private Integer blastResultId;
    private String outputFile;
    private String outputDir;
    private Timestamp lastModified;
    private Sequence sequence;
    private BlastProject blastProject;
    /**
     * Empty by default so the getter does not return null for a new object; the constructor swaps
     * in the caller's set as is.
     */
    private Set<BlastHit> blastHits = new HashSet<BlastHit>(0);

    public BlastResult() {
    }

    public BlastResult(String outputFile, String outputDir, Sequence sequence,
    		BlastProject blastProject, Set<BlastHit> blastHits) {
       this.outputFile = outputFile;
       this.outputDir = outputDir;
       this.sequence = sequence;
       this.blastProject = blastProject;
       this.blastHits = blastHits;
    }
    
    @Id
    @GeneratedValue
    @Column(name="BlastResultID")
    public Integer getBlastResultId() {
        return this.blastResultId;
    }
    
    public void setBlastResultId(Integer blastResultId) {
        this.blastResultId = blastResultId;
    }
    
    @Column(name="OutputFile")
    public String getOutputFile() {
        return this.outputFile;
    }
    
    public void setOutputFile(String outputFile) {
        this.outputFile = outputFile;
    }
    
    @Column(name="OutputDir")
    public String getOutputDir() {
        return this.outputDir;
    }
    
    public void setOutputDir(String outputDir) {
        this.outputDir = outputDir;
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
    @JoinColumn(name="SequenceID")   
    public Sequence getSequence(){
       return this.sequence;
    }
   
    public void setSequence(Sequence sequence) {
       this.sequence = sequence;
    }

    /**
     * This field, not BlastProject's result set, decides the BlastProjectID column, so both sides
     * must be kept in step when linking objects in memory.
     */
    @ManyToOne(cascade={}, fetch=FetchType.LAZY)
    @JoinColumn(name="BlastProjectID")   
    public BlastProject getBlastProject(){
       return this.blastProject;
    }
   
    public void setBlastProject(BlastProject blastProject) {
       this.blastProject = blastProject;
    }

    @OneToMany(cascade={}, fetch=FetchType.LAZY, mappedBy="blastResult")
    @OrderBy(value="hitSignif")
    public Set<BlastHit> getBlastHits(){
       return this.blastHits;
    }
   
    public void setBlastHits(Set<BlastHit> blastHits) {
       this.blastHits = blastHits;
    }
    

}
