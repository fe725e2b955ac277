package ca.gc.aafc.seqdb.presentation;

/**
 * Presentation object of a Region, as handed to callers.
 */
public class PRegion {

    /**
     * Keyed by tagId, not an id. RegionManager's factory copies only this.
     */
    private Integer tagId;

    public Integer getTagId() {
        return tagId;
    }

    public void setTagId(Integer tagId) {
        this.tagId = tagId;
    }
}
