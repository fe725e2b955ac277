package ca.gc.aafc.seqdb.presentation;

/**
 * Presentation object of a SeqReaction, as handed to callers.
 */
public class PSeqReaction {

    /**
     * The accessors are named getSeqReactionId and setSeqReactionId, not getId and setId.
     */
    private Integer seqReactionId;

    public Integer getSeqReactionId() {
        return seqReactionId;
    }

    public void setSeqReactionId(Integer seqReactionId) {
        this.seqReactionId = seqReactionId;
    }
}
