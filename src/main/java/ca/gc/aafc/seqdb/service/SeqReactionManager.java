package ca.gc.aafc.seqdb.service;

import ca.gc.aafc.seqdb.entities.SeqReaction;
import ca.gc.aafc.seqdb.presentation.PSeqReaction;

/**
 * Manager of SeqReaction entities; here the factory that the other managers call.
 */
public class SeqReactionManager extends SequenceDBManager {

    @Override
    protected Class getBaseClass() {
        return SeqReaction.class;
    }

    /**
     * Null in, null out.
     */
    public static PSeqReaction pSeqReactionFactory(SeqReaction seqReaction) {
        if (seqReaction == null) {
            return null;
        }
        PSeqReaction pSeqReaction = new PSeqReaction();
        // Uses setSeqReactionId, the only presentation id setter not named setId.
        pSeqReaction.setSeqReactionId(seqReaction.getSeqReactionId());
        return pSeqReaction;
    }
}
