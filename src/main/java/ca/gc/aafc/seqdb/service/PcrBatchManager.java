package ca.gc.aafc.seqdb.service;

import ca.gc.aafc.seqdb.entities.PcrBatch;
import ca.gc.aafc.seqdb.presentation.PPcrBatch;

/**
 * Manager of PcrBatch entities; here the factory that the other managers call.
 */
public class PcrBatchManager extends SequenceDBManager {

    @Override
    protected Class getBaseClass() {
        return PcrBatch.class;
    }

    /**
     * Null in, null out.
     */
    public static PPcrBatch pPcrBatchFactory(PcrBatch pcrBatch) {
        if (pcrBatch == null) {
            return null;
        }
        PPcrBatch pPcrBatch = new PPcrBatch();
        // Only the id is copied. Nothing else of the PcrBatch reaches the presentation object.
        pPcrBatch.setId(pcrBatch.getPcrBatchId());
        return pPcrBatch;
    }
}
