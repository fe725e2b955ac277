package ca.gc.aafc.seqdb.service;

import ca.gc.aafc.seqdb.entities.SpecimenReplicate;
import ca.gc.aafc.seqdb.presentation.PSpecimenReplicate;

/**
 * Manager of SpecimenReplicate entities; here the factory that the other managers call.
 */
public class SpecimenReplicateManager extends SequenceDBManager {

    @Override
    protected Class getBaseClass() {
        return SpecimenReplicate.class;
    }

    /**
     * Null in, null out. Copies the id, name, version and specimen, not the parent.
     */
    public static PSpecimenReplicate pSpecimenReplicateFactory(SpecimenReplicate specimenReplicate) {
        if (specimenReplicate == null) {
            return null;
        }
        // The parent is left unset on this copy.
        PSpecimenReplicate pSpecimenReplicate = new PSpecimenReplicate();
        pSpecimenReplicate.setId(specimenReplicate.getSpecimenReplicateId());
        pSpecimenReplicate.setName(specimenReplicate.getName());
        pSpecimenReplicate.setVersion(specimenReplicate.getVersion());
        // The specimen goes through SpecimenManager's factory, so a null specimen stays null and
        // only the specimen's id is carried over.
        pSpecimenReplicate.setSpecimen(
                SpecimenManager.pSpecimenFactory(specimenReplicate.getSpecimen()));
        return pSpecimenReplicate;
    }
}
