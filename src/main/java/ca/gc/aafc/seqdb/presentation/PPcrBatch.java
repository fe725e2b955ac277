package ca.gc.aafc.seqdb.presentation;

/**
 * Presentation object of a PcrBatch, as handed to callers.
 */
public class PPcrBatch {

    private Integer id;

    /**
     * Only the id is carried. PcrBatchManager's factory copies nothing else.
     */
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }
}
