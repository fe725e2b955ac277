/*
 * Maps one row of Fragments. A row holds names and file location columns, a creation date set on
 * insert, and a LastModified version column. It also has nine lazy single links to related rows
 * and a set of project tags kept in a join table. Hibernate fills in the id, the creation date and
 * the version when the row is inserted.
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
import javax.persistence.JoinTable;
import javax.persistence.ManyToMany;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Version;

import org.hibernate.annotations.CreationTimestamp;

/**
 * Mapped database entity object
 */
@Entity
@Table(name = "Fragments")
public class Fragment implements Serializable {

    private static final long serialVersionUID = 1L;
    private Integer fragmentId;
    private String name;
    private String fileName;
    private String fileDir;
    private Timestamp creationDate;
    private Timestamp lastModified;
    private String result;
    private String note;
    private Group group;
    private PcrReaction pcrReaction;
    private SeqBatch seqBatch;
    private PcrBatch pcrBatch;
    private SeqReaction seqReaction;
    private Specimen specimen;
    private Sample sample;
    private Region region;
    /**
     * Starts empty. Neither constructor sets it, so a new fragment has no tags until some are
     * added.
     */
    private Set<ProjectTag> tags = new HashSet<ProjectTag>(0);

    /**
     * Hibernate needs this no-argument constructor to create instances when it loads rows.
     */
    public Fragment() {
    }

    /**
     * Sets every column but the id, creation date and version, which are filled in on insert.
     */
    public Fragment(String name, String fileName, String fileDir, String result, String note,
            Group group, PcrReaction pcrReaction, SeqBatch seqBatch, PcrBatch pcrBatch,
            SeqReaction seqReaction, Specimen specimen, Sample sample, Region region) {
        // The tags keep their empty set, and the id, creation date and version stay null until the
        // insert.
        this.name = name;
        this.fileName = fileName;
        this.fileDir = fileDir;
        this.result = result;
        this.note = note;
        this.group = group;
        this.pcrReaction = pcrReaction;
        this.seqBatch = seqBatch;
        this.pcrBatch = pcrBatch;
        this.seqReaction = seqReaction;
        this.specimen = specimen;
        this.sample = sample;
        this.region = region;
    }

    @Id
    @GeneratedValue
    @Column(name="FragmentID")
    public Integer getFragmentId() {
        return this.fragmentId;
    }

    public void setFragmentId(Integer fragmentId) {
        this.fragmentId = fragmentId;
    }

    @Column(name="Name")
    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Column(name="FileName")
    public String getFileName() {
        return this.fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    @Column(name="FileDir")
    public String getFileDir() {
        return this.fileDir;
    }

    public void setFileDir(String fileDir) {
        this.fileDir = fileDir;
    }

    /**
     * Hibernate sets this value when the row is inserted. Because updatable is false, any later
     * setter call is never written to the column.
     */
    @CreationTimestamp
    @Column(name="CreationDate", updatable=false)
    public Timestamp getCreationDate() {
        return this.creationDate;
    }

    public void setCreationDate(Timestamp creationDate) {
        this.creationDate = creationDate;
    }

    /**
     * Hibernate uses this timestamp for optimistic locking. Each update compares the stored value
     * with the one held on the instance and writes a new one, and an update made with an
     * out-of-date value fails. DATETIME(6) keeps microseconds, so two updates within the same
     * second still get different versions.
     */
    @Version
    @Column(name="LastModified", columnDefinition="DATETIME(6)")
    public Timestamp getLastModified() {
        return this.lastModified;
    }

    public void setLastModified(Timestamp lastModified) {
        this.lastModified = lastModified;
    }

    @Column(name="Result")
    public String getResult() {
        return this.result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    @Column(name="Note")
    public String getNote() {
        return this.note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    /**
     * This and the eight links after it are each loaded only when first read, and none cascades.
     * Any target must already be stored, and a null link leaves its column null.
     */
    @ManyToOne(cascade={}, fetch=FetchType.LAZY)
    @JoinColumn(name="GroupID")
    public Group getGroup() {
        return this.group;
    }

    public void setGroup(Group group) {
        this.group = group;
    }

    @ManyToOne(cascade={}, fetch=FetchType.LAZY)
    @JoinColumn(name="PcrReactionID")
    public PcrReaction getPcrReaction() {
        return this.pcrReaction;
    }

    public void setPcrReaction(PcrReaction pcrReaction) {
        this.pcrReaction = pcrReaction;
    }

    @ManyToOne(cascade={}, fetch=FetchType.LAZY)
    @JoinColumn(name="SeqBatchID")
    public SeqBatch getSeqBatch() {
        return this.seqBatch;
    }

    public void setSeqBatch(SeqBatch seqBatch) {
        this.seqBatch = seqBatch;
    }

    @ManyToOne(cascade={}, fetch=FetchType.LAZY)
    @JoinColumn(name="PcrBatchID")
    public PcrBatch getPcrBatch() {
        return this.pcrBatch;
    }

    public void setPcrBatch(PcrBatch pcrBatch) {
        this.pcrBatch = pcrBatch;
    }

    @ManyToOne(cascade={}, fetch=FetchType.LAZY)
    @JoinColumn(name="SeqReactionID")
    public SeqReaction getSeqReaction() {
        return this.seqReaction;
    }

    public void setSeqReaction(SeqReaction seqReaction) {
        this.seqReaction = seqReaction;
    }

    @ManyToOne(cascade={}, fetch=FetchType.LAZY)
    @JoinColumn(name="SpecimenID")
    public Specimen getSpecimen() {
        return this.specimen;
    }

    public void setSpecimen(Specimen specimen) {
        this.specimen = specimen;
    }

    @ManyToOne(cascade={}, fetch=FetchType.LAZY)
    @JoinColumn(name="SampleID")
    public Sample getSample() {
        return this.sample;
    }

    public void setSample(Sample sample) {
        this.sample = sample;
    }

    @ManyToOne(cascade={}, fetch=FetchType.LAZY)
    @JoinColumn(name="RegionID")
    public Region getRegion() {
        return this.region;
    }

    public void setRegion(Region region) {
        this.region = region;
    }

    /**
     * Owning side of the link to project tags, kept in the FragmentProjectTags join table.
     */
    @ManyToMany(cascade={}, fetch=FetchType.LAZY)
    @JoinTable(name="FragmentProjectTags", joinColumns=@JoinColumn(name="FragmentID"),
            inverseJoinColumns=@JoinColumn(name="TagID"))
    public Set<ProjectTag> getTags() {
        return this.tags;
    }

    /**
     * This replaces the whole collection object, not just its contents.
     */
    public void setTags(Set<ProjectTag> tags) {
        this.tags = tags;
    }

    /**
     * ProjectTag defines no equals, so only the very instance held in the set is removed; a
     * separate object with the same id is not matched. Since this side owns the join table, the
     * removal deletes the join row once the fragment is flushed in a session.
     */
    public void removeTag(ProjectTag tag) {
        this.tags.remove(tag);
    }

}
