package ca.gc.aafc.seqdb.presentation;

/**
 * Presentation object of a SeqBatch, as handed to callers.
 */
public class PSeqBatch {

    private Integer id;

    /**
     * Only the id is carried. SeqBatchManager's factory copies nothing else.
     */
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }
}
