/*
 * Read-only view of a fragment for callers: sixteen values set once in the constructor, with
 * getters and no setters. Besides its own values (name, file name and directory, creation and
 * modification times, result and note), it links to presentation objects for its group, PCR
 * reaction and batch, sequencing batch and reaction, specimen, sample and region. Nothing here
 * checks for null, so each of these may be null.
 */
package ca.gc.aafc.seqdb.presentation;

import java.sql.Timestamp;

/**
 * Presentation object of a Fragment, as handed to callers.
 */
public class PFragment {

    private Integer id;
    private String name;
    private String fileName;
    private String fileDir;
    private Timestamp creationDate;
    private Timestamp lastModified;
    private String result;
    private String note;
    private PGroup group;
    /**
     * Each link is its own small presentation object; for example, seqBatch holds just the id
     * copied by SeqBatchManager.pSeqBatchFactory, and is null when built from a null SeqBatch.
     */
    private PPcrReaction pcrReaction;
    private PSeqBatch seqBatch;
    private PPcrBatch pcrBatch;
    private PSeqReaction seqReaction;
    private PSpecimen specimen;
    private PSample sample;
    private PRegion region;

    /**
     * Argument order matters: several neighbours share a type, such as fileName and fileDir or
     * creationDate and lastModified, so swapping them still compiles and silently stores the wrong
     * values.
     */
    public PFragment(Integer id, String name, String fileName, String fileDir,
            Timestamp creationDate, Timestamp lastModified, String result, String note,
            PGroup group, PPcrReaction pcrReaction, PSeqBatch seqBatch, PPcrBatch pcrBatch,
            PSeqReaction seqReaction, PSpecimen specimen, PSample sample, PRegion region) {
        this.id = id;
        this.name = name;
        this.fileName = fileName;
        this.fileDir = fileDir;
        this.creationDate = creationDate;
        this.lastModified = lastModified;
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

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFileDir() {
        return fileDir;
    }

    public Timestamp getCreationDate() {
        return creationDate;
    }

    public Timestamp getLastModified() {
        return lastModified;
    }

    public String getResult() {
        return result;
    }

    public String getNote() {
        return note;
    }

    public PGroup getGroup() {
        return group;
    }

    public PPcrReaction getPcrReaction() {
        return pcrReaction;
    }

    public PSeqBatch getSeqBatch() {
        return seqBatch;
    }

    public PPcrBatch getPcrBatch() {
        return pcrBatch;
    }

    public PSeqReaction getSeqReaction() {
        return seqReaction;
    }

    public PSpecimen getSpecimen() {
        return specimen;
    }

    public PSample getSample() {
        return sample;
    }

    public PRegion getRegion() {
        return region;
    }
}
