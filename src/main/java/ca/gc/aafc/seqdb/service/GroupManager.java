package ca.gc.aafc.seqdb.service;

import ca.gc.aafc.seqdb.entities.Group;
import ca.gc.aafc.seqdb.presentation.PGroup;

/**
 * Manager of Group entities; here the factory that the other managers call.
 */
public class GroupManager extends SequenceDBManager {

    @Override
    protected Class getBaseClass() {
        return Group.class;
    }

    /**
     * Null in, null out.
     */
    public static PGroup groupFactory(Group group) {
        if (group == null) {
            return null;
        }
        PGroup pGroup = new PGroup();
        // Only the id is copied. Every other group field is dropped from the presentation object.
        pGroup.setId(group.getGroupId());
        return pGroup;
    }
}
