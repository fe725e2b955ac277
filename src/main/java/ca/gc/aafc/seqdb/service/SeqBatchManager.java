package ca.gc.aafc.seqdb.service;

import ca.gc.aafc.seqdb.entities.SeqBatch;
import ca.gc.aafc.seqdb.presentation.PSeqBatch;

/**
 * Manager of SeqBatch entities; here the factory that the other managers call.
 */
public class SeqBatchManager extends SequenceDBManager {

    @Override
    protected Class getBaseClass() {
        return SeqBatch.class;
    }

    /**
     * Null in, null out.
     */
    public static PSeqBatch pSeqBatchFactory(SeqBatch seqBatch) {
        if (seqBatch == null) {
            return null;
        }
        PSeqBatch pSeqBatch = new PSeqBatch();
        // Only the id is copied. Nothing else of the SeqBatch reaches the presentation object.
        pSeqBatch.setId(seqBatch.getSeqBatchId());
        return pSeqBatch;
    }
}
