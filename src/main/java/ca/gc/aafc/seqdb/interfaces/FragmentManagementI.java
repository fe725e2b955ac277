/*
 * Contract for fragment storage and lookup: callers pass presentation PFragment objects in and get
 * them back, while bulk adds and file-name searches work on Fragment entities. Paged lookups take
 * a starting record, page size, sort column and order, a group restriction and a FilterUnit list,
 * and they throw FilterException when a filter names an unknown property or holds unreadable text.
 */
package ca.gc.aafc.seqdb.interfaces;

import ca.gc.aafc.seqdb.entities.Fragment;
import ca.gc.aafc.seqdb.entities.PcrPrimer;
import ca.gc.aafc.seqdb.entities.PcrReaction;
import ca.gc.aafc.seqdb.entities.SeqBatch;
import ca.gc.aafc.seqdb.filters.FilterException;
import ca.gc.aafc.seqdb.filters.FilterUnit;
import ca.gc.aafc.seqdb.presentation.PFragment;
import ca.gc.aafc.seqdb.presentation.PGroup;
import ca.gc.aafc.seqdb.presentation.PSpecimen;

import java.util.List;

/**
 * Management of sequence fragments.
 */
public interface FragmentManagementI {

    PFragment addPFragment(PFragment seq);

    List<Fragment> addFragments(List<Fragment> fragments);

    int getPFragmentCount(List<FilterUnit> filters) throws FilterException;

    List<PFragment> getPFragments(int startingRecord, int pageSize, String sortColumn,
            int sortOrder, List<PGroup> groups, List<FilterUnit> filters) throws FilterException;

    PFragment getPFragmentById(Integer fragmentId, boolean shallow);

    Fragment getFragment(PFragment seq);

    List<Fragment> getFragmentsByFileName(List<String> names);

    void removeFragment(PFragment seq);

    /**
     * Takes the same paging, sorting, group and filter arguments as getPFragments, plus a project
     * tag id, and returns only ids.
     */
    List<Integer> getFragmentIds(int startingRecord, int pageSize, String sortColumn,
            int sortOrder, Integer projectTagId, List<PGroup> groups, List<FilterUnit> filters)
            throws FilterException;

    /**
     * @deprecated use the form that also sets the sequencing batch and PCR reaction
     */
    @Deprecated
    void updateFragment(PFragment updatedSeq);

    /**
     * Replaces the deprecated one-argument form; along with the presentation changes, it takes the
     * sequencing batch, primer and PCR reaction entities to link.
     */
    void updateFragment(PFragment updatedSeq, SeqBatch fragmentBatch, PcrPrimer fragmentPrimer,
            PcrReaction pcrReaction);

    List<PFragment> getFragmentsBySpecimen(PSpecimen specimen);

    PFragment getFragmentByName(String fragmentName);
}
