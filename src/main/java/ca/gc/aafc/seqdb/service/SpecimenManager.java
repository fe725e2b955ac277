package ca.gc.aafc.seqdb.service;

import ca.gc.aafc.seqdb.entities.Specimen;
import ca.gc.aafc.seqdb.presentation.PSpecimen;

/**
 * Manager of Specimen entities; here the factory that the other managers call.
 */
public class SpecimenManager extends SequenceDBManager {

    @Override
    protected Class getBaseClass() {
        return Specimen.class;
    }

    /**
     * Null in, null out.
     */
    public static PSpecimen pSpecimenFactory(Specimen specimen) {
        if (specimen == null) {
            return null;
        }
        // Only the id is copied; every other field of the presentation object is left unset.
        PSpecimen pSpecimen = new PSpecimen();
        pSpecimen.setId(specimen.getSpecimenId());
        return pSpecimen;
    }
}
