/*
 * Mutable view of one well position: a column number and a row string inside a PContainer, a
 * last-modified timestamp, and slots for a sequence, specimen replicate, sample, PCR primer or
 * mixed specimen. LocationManagementI methods take and return it to look up, add, update and test
 * locations.
 */
package ca.gc.aafc.seqdb.presentation;

import java.sql.Timestamp;

/**
 * Presentation object of a Location, as handed to callers.
 */
public class PLocation {

    private Integer id;
    /**
     * Column is numeric and row is a string, so a well is named by a pair such as column 3 with
     * row B, matching the wellColumn and wellRow arguments of
     * LocationManagementI.getLocationByExample.
     */
    private Integer wellColumn;
    private String wellRow;
    private PContainer container;
    private Timestamp lastModified;
    /**
     * Several content slots may be set at once; nothing in this class limits a location to a
     * single kind of content.
     */
    private PSequence sequence;
    private PSpecimenReplicate specimenReplicate;
    private PSample sample;
    private PPcrPrimer pcrPrimer;
    private PMixedSpecimen mixedSpecimen;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getWellColumn() {
        return wellColumn;
    }

    public void setWellColumn(Integer wellColumn) {
        this.wellColumn = wellColumn;
    }

    public String getWellRow() {
        return wellRow;
    }

    public void setWellRow(String wellRow) {
        this.wellRow = wellRow;
    }

    public PContainer getContainer() {
        return container;
    }

    public void setContainer(PContainer container) {
        this.container = container;
    }

    public Timestamp getLastModified() {
        return lastModified;
    }

    public void setLastModified(Timestamp lastModified) {
        this.lastModified = lastModified;
    }

    public PSequence getSequence() {
        return sequence;
    }

    public void setSequence(PSequence sequence) {
        this.sequence = sequence;
    }

    public PSpecimenReplicate getSpecimenReplicate() {
        return specimenReplicate;
    }

    public void setSpecimenReplicate(PSpecimenReplicate specimenReplicate) {
        this.specimenReplicate = specimenReplicate;
    }

    public PSample getSample() {
        return sample;
    }

    public void setSample(PSample sample) {
        this.sample = sample;
    }

    public PPcrPrimer getPcrPrimer() {
        return pcrPrimer;
    }

    public void setPcrPrimer(PPcrPrimer pcrPrimer) {
        this.pcrPrimer = pcrPrimer;
    }

    public PMixedSpecimen getMixedSpecimen() {
        return mixedSpecimen;
    }

    public void setMixedSpecimen(PMixedSpecimen mixedSpecimen) {
        this.mixedSpecimen = mixedSpecimen;
    }
}
