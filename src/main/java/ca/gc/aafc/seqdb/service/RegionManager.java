package ca.gc.aafc.seqdb.service;

import ca.gc.aafc.seqdb.entities.Region;
import ca.gc.aafc.seqdb.presentation.PRegion;

/**
 * Manager of Region entities; here the factory that the other managers call.
 */
public class RegionManager extends SequenceDBManager {

    @Override
    protected Class getBaseClass() {
        return Region.class;
    }

    /**
     * Null in, null out.
     */
    public static PRegion shallowPRegionFactory(Region region) {
        if (region == null) {
            return null;
        }
        PRegion pRegion = new PRegion();
        // Only the tag id is copied, which is why this factory is the shallow one.
        pRegion.setTagId(region.getTagId());
        return pRegion;
    }
}
