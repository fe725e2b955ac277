package ca.gc.aafc.seqdb.service;

import ca.gc.aafc.seqdb.entities.PcrReaction;
import ca.gc.aafc.seqdb.presentation.PPcrReaction;

/**
 * Manager of PcrReaction entities; here the factory that the other managers call.
 */
public class PcrReactionManager extends SequenceDBManager {

    @Override
    protected Class getBaseClass() {
        return PcrReaction.class;
    }

    /**
     * Null in, null out.
     */
    public static PPcrReaction pPcrReactionFactory(PcrReaction pcrReaction) {
        if (pcrReaction == null) {
            return null;
        }
        PPcrReaction pPcrReaction = new PPcrReaction();
        // Only the id is copied. Nothing else of the PcrReaction reaches the presentation object.
        pPcrReaction.setId(pcrReaction.getPcrReactionId());
        return pPcrReaction;
    }
}
