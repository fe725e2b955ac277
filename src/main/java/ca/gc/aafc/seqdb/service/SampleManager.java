package ca.gc.aafc.seqdb.service;

import ca.gc.aafc.seqdb.entities.Sample;
import ca.gc.aafc.seqdb.presentation.PSample;

/**
 * Manager of Sample entities; here the factory that the other managers call.
 */
public class SampleManager extends SequenceDBManager {

    @Override
    protected Class getBaseClass() {
        return Sample.class;
    }

    /**
     * Null in, null out.
     */
    public static PSample pSampleFactory(Sample sample) {
        if (sample == null) {
            return null;
        }
        PSample pSample = new PSample();
        pSample.setId(sample.getSampleId());
        pSample.setName(sample.getName());
        pSample.setVersion(sample.getVersion());
        // The location is not copied, so the returned PSample always has a null location.
        return pSample;
    }
}
