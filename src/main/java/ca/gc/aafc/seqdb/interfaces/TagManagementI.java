package ca.gc.aafc.seqdb.interfaces;

import java.util.List;

/**
 * Management of project tags, handed to the fragment manager by its caller.
 */
public interface TagManagementI {

    /**
     * @return ids of every descendant of the tag, in a list the caller may add to
     */
    List<Integer> getChildrenIds(Integer tagId);
}
