/*
 * Maps Fragment rows to PFragment presentation objects and back, running all reads and writes
 * through EntityHome objects bound to one Hibernate SessionFactory. setSessionFactory, reached
 * directly or through the default constructor via init, must run before any other call, because it
 * builds every home; with the false constructor all homes stay null until then. Listing and
 * counting build a Criteria on the fragment home, add paging and group or tag restrictions, then
 * hand it to the inherited addSortAndFilterCriteria. Results become PFragments through either the
 * full factory, which delegates to the other managers' static factories, or the shallow factory,
 * which builds id-only stubs.
 */
package ca.gc.aafc.seqdb.service;

import ca.gc.aafc.seqdb.entities.EntityHome;
import ca.gc.aafc.seqdb.entities.EntityMetaData;
import ca.gc.aafc.seqdb.entities.Fragment;
import ca.gc.aafc.seqdb.entities.Group;
import ca.gc.aafc.seqdb.entities.PcrBatch;
import ca.gc.aafc.seqdb.entities.PcrPrimer;
import ca.gc.aafc.seqdb.entities.PcrReaction;
import ca.gc.aafc.seqdb.entities.ProjectTag;
import ca.gc.aafc.seqdb.entities.Region;
import ca.gc.aafc.seqdb.entities.Sample;
import ca.gc.aafc.seqdb.entities.SeqBatch;
import ca.gc.aafc.seqdb.entities.SeqReaction;
import ca.gc.aafc.seqdb.entities.Specimen;
import ca.gc.aafc.seqdb.filters.FilterException;
import ca.gc.aafc.seqdb.filters.FilterUnit;
import ca.gc.aafc.seqdb.interfaces.FragmentManagementI;
import ca.gc.aafc.seqdb.interfaces.TagManagementI;
import ca.gc.aafc.seqdb.presentation.PFragment;
import ca.gc.aafc.seqdb.presentation.PGroup;
import ca.gc.aafc.seqdb.presentation.PPcrBatch;
import ca.gc.aafc.seqdb.presentation.PPcrReaction;
import ca.gc.aafc.seqdb.presentation.PRegion;
import ca.gc.aafc.seqdb.presentation.PSample;
import ca.gc.aafc.seqdb.presentation.PSeqBatch;
import ca.gc.aafc.seqdb.presentation.PSeqReaction;
import ca.gc.aafc.seqdb.presentation.PSpecimen;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.hibernate.Criteria;
import org.hibernate.SessionFactory;
import org.hibernate.criterion.Projections;
import org.hibernate.criterion.Restrictions;

/**
 * Class to handle basic CRUD operations for fragments on the persistent
 * fragment table
 */
public class FragmentManager extends SequenceDBManager
        implements FragmentManagementI {

    /**
     * Home used by every query and write in this class; the other homes are created and bound
     * alongside it.
     */
    private EntityHome<Fragment> fragmentHome;
    private EntityHome<Specimen> specimenHome;
    private EntityHome<Sample> sampleHome;
    private EntityHome<PcrReaction> pcrReactionHome;
    /**
     * Not built by setSessionFactory; it must be injected through setTagManager before
     * getFragmentIds is called with a non-null project tag id.
     */
    private TagManagementI tagManager;
    private EntityHome<SeqBatch> seqBatchHome;
    private EntityHome<Region> regionHome;
    private EntityHome<PcrBatch> pcrBatchHome;
    private EntityHome<SeqReaction> seqReactionHome;
    private EntityHome<Group> groupHome;

    /**
     * Using this constructor will result in automatically attempting to
     * connect to default data store
     */
    public FragmentManager() {
        // Passing true makes the no-argument constructor connect to the default data store
        // immediately.
        this(true);
    }

    /**
     * Use this constructor to prevent automatically connecting to the
     * default data store.
     *
     * @param init boolean for whether or not to connect to the default
     * data store This is useful when we wish to set the session factory
     * manually. Use the setSessionFactory method to do this.
     */
    public FragmentManager(boolean init) {
        // When init is false, every home field stays null until setSessionFactory is called.
        if (init) {
            init();
        }
    }

    /**
     * Create the necessary Home objects
     */
    private void createHomeObject() {
        // Metadata and all homes are rebuilt from the current factory, so calling
        // setSessionFactory again replaces any home supplied earlier through setFragmentHome,
        // setSpecimenHome or setSampleHome.
        this.entityMetaData = new EntityMetaData(fact);
        fragmentHome = new EntityHome<>(new Fragment(), false);
        specimenHome = new EntityHome<>(new Specimen(), false);
        sampleHome = new EntityHome<>(new Sample(), false);
        seqBatchHome = new EntityHome<>(new SeqBatch(), false);
        regionHome = new EntityHome<>(new Region(), false);
        pcrReactionHome = new EntityHome<>(new PcrReaction(), false);
        pcrBatchHome = new EntityHome<>(new PcrBatch(), false);
        seqReactionHome = new EntityHome<>(new SeqReaction(), false);
        groupHome = new EntityHome<>(new Group(), false);
        fragmentHome.setSessionFactory(fact);
        specimenHome.setSessionFactory(fact);
        sampleHome.setSessionFactory(fact);
        seqBatchHome.setSessionFactory(fact);
        regionHome.setSessionFactory(fact);
        pcrReactionHome.setSessionFactory(fact);
        pcrBatchHome.setSessionFactory(fact);
        seqReactionHome.setSessionFactory(fact);
        groupHome.setSessionFactory(fact);
    }

    /**
     * Connect to the data store
     */
    private void init() {
        // The factory comes from the inherited createOrGetSessionFactory; setSessionFactory then
        // builds the homes from it.
        setSessionFactory(createOrGetSessionFactory());
    }

    /**
     * Set the session factory
     *
     * @param sessionFactory session factory
     */
    public void setSessionFactory(SessionFactory sessionFactory) {
        // The factory is stored before createHomeObject runs, since that method reads fact to bind
        // each home.
        this.fact = sessionFactory;
        createHomeObject();
    }

    public TagManagementI getTagManager() {
        return tagManager;
    }

    public void setTagManager(TagManagementI tagManager) {
        this.tagManager = tagManager;
    }

    @Override
    public PFragment addPFragment(PFragment seq) {
        // Only name, file name, directory, result and note are copied; the input's id is not read,
        // and every linked entity is passed as null, so the new row has no group, batch, reaction,
        // specimen, sample or region.
        Fragment dbSeq = new Fragment(seq.getName(), seq.getFileName(),
                seq.getFileDir(), seq.getResult(), seq.getNote(),
                null, null, null, null, null,
                null, null, null);

        fragmentHome.persist(dbSeq);

        // The PFragment is built from the persisted entity rather than returned from the input
        // object.
        return pFragmentFactory(dbSeq);
    }

    @Override
    public List<Fragment> addFragments(List<Fragment> fragments) {
        // The same list instance passed in is returned after the batch persist.
        this.getFragmentHome().persistBatch(fragments);
        return fragments;
    }

    @Override
    @SuppressWarnings("rawtypes")
    public int getPFragmentCount(List<FilterUnit> filters) throws FilterException {
        Criteria criteria = fragmentHome.createCriteria();
        // A row-count projection makes the query return one number instead of entities; sort
        // column null and order 0 are passed below, so only the filters shape the count.
        criteria.setProjection(Projections.rowCount());
        addSortAndFilterCriteria(null, 0, filters, criteria);

        @SuppressWarnings("unchecked")
        List list = criteria.list();

        // The single count value is read through toString and parsed to an int, which works
        // whatever numeric type the projection returns.
        return Integer.parseInt(list.get(0).toString());
    }

    @Override
    public List<PFragment> getPFragments(int startingRecord,
            int pageSize,
            String sortColumn,
            int sortOrder,
            List<PGroup> groups,
            List<FilterUnit> filters) throws FilterException {
        Criteria criteria =
                fragmentHome.createCriteria();
        // Paging is offset-based: startingRecord 40 with pageSize 20 returns the 41st to 60th rows
        // in sort order.
        criteria.setMaxResults(pageSize);
        criteria.setFirstResult(startingRecord);
        // A null or empty group list applies no group restriction, so fragments of all groups can
        // be returned.
        if (groups != null && !groups.isEmpty()) {
            List<Integer> groupIds = groups.stream().map((group) -> group.getId()).collect(Collectors.toList());
            criteria.createCriteria("group").add(Restrictions.in("groupId", groupIds));
        }

        addSortAndFilterCriteria(sortColumn, sortOrder, filters, criteria);

        List<PFragment> fragments = new ArrayList<>();
        for (Object s : criteria.list()) {
            fragments.add(pFragmentFactory((Fragment) s));
        }
        return fragments;
    }

    @Override
    public PFragment getPFragmentById(Integer fragmentId,
            boolean shallow) {
        Fragment dbSeq = getFragmentHome().findById(fragmentId);
        // Both factories return null when no fragment has the given id.
        return shallow ? pFragmentShallowFactory(dbSeq) : pFragmentFactory(dbSeq);
    }

    @Override
    public Fragment getFragment(PFragment seq) {
        // A null argument returns null without querying.
        if (seq == null) {
            return null;
        }
        return getFragmentHome().findById(seq.getId());
    }

    /**
     * Search for fragments with the given file names.
     *
     * @param names collection of names to search for
     * @return collection of fragments
     */
    @Override
    public List<Fragment> getFragmentsByFileName(List<String> names) {

        // Names are queried in chunks of at most 100000 per IN restriction and the results
        // concatenated; for example 250000 names run three queries of 100000, 100000 and 50000
        // names.
        List<List<String>> groupOfLists = this.splitListIntoGroups(names, 100000);
        List<Fragment> fragments = new ArrayList<>();
        for (List<String> sublist : groupOfLists) {
            Criteria criteria
                    = getFragmentHome().createCriteria();
            criteria.add(Restrictions.in("fileName", sublist));

            @SuppressWarnings("unchecked")
            List<Fragment> list = criteria.list();

            for (Fragment fragment : list) {
                if (fragment != null) {
                    fragments.add(fragment);
                }
            }
        }
        return fragments;
    }

    @Override
    public void removeFragment(PFragment seq) {
        // The fragment must exist; removeTag below is called on the loaded entity without a null
        // check.
        Fragment fragment = getFragmentHome().findById(seq.getId());
        // Tags are unlinked and the fragment reattached before deletion, so the delete runs on an
        // entity with no tag associations. A copy is iterated, since removeTag changes the set.
        for (ProjectTag tag : new ArrayList<>(fragment.getTags())) {
            fragment.removeTag(tag);
        }
        getFragmentHome().attachDirty(fragment);
        getFragmentHome().delete(fragment);
    }

    @Override
    public List<Integer> getFragmentIds(int startingRecord,
            int pageSize,
            String sortColumn,
            int sortOrder,
            Integer projectTagId,
            List<PGroup> groups,
            List<FilterUnit> filters) throws FilterException {

        // The groups list must be non-null, and unlike getPFragments the group restriction is
        // always applied here.
        Collection<Integer> groupIds = new ArrayList<>(groups.size());
        for (PGroup g : groups) {
            groupIds.add(g.getId());
        }

        Criteria criteria
                = fragmentHome.createCriteria();
        criteria.setMaxResults(pageSize);
        criteria.setFirstResult(startingRecord);
        // The id projection makes the query return fragment ids rather than entities.
        criteria.setProjection(Projections.id());
        criteria.createCriteria("group").add(Restrictions.in("groupId", groupIds));
        if (projectTagId != null) {
            // The given tag and all its children are matched; for tag 5 with children 7 and 9 the
            // restriction is tag id in (7, 9, 5). The list from getChildrenIds is added to, so it
            // must be modifiable.
            List<Integer> projectTagIds = tagManager.getChildrenIds(projectTagId);
            projectTagIds.add(projectTagId);
            criteria.createAlias("tags", "t").add(Restrictions.in("t.tagId", projectTagIds));
        }

        addSortAndFilterCriteria(sortColumn,
                sortOrder,
                filters,
                criteria);

        @SuppressWarnings("unchecked")
        List<Integer> ids = criteria.list();
        return ids;
    }

    /**
     * Builds a full PFragment, converting each linked entity with its owning manager's static
     * factory; the region uses the shallow region factory, and project tags are not carried over.
     */
    protected static PFragment pFragmentFactory(Fragment dbFrag) {
        if (dbFrag == null) {
            return null;
        }

        PGroup group = GroupManager.groupFactory(dbFrag.getGroup());
        PRegion region = RegionManager.shallowPRegionFactory(dbFrag.getRegion());
        PSample sample = SampleManager.pSampleFactory(dbFrag.getSample());
        PSpecimen specimen = SpecimenManager.pSpecimenFactory(dbFrag.getSpecimen());
        PPcrBatch pcrBatch = PcrBatchManager.pPcrBatchFactory(dbFrag.getPcrBatch());
        PPcrReaction pcrReaction = PcrReactionManager.pPcrReactionFactory(dbFrag.getPcrReaction());
        PSeqReaction seqReaction = SeqReactionManager.pSeqReactionFactory(dbFrag.getSeqReaction());
        PSeqBatch seqBatch = SeqBatchManager.pSeqBatchFactory(dbFrag.getSeqBatch());

        return new PFragment(
                dbFrag.getFragmentId(),
                dbFrag.getName(),
                dbFrag.getFileName(),
                dbFrag.getFileDir(),
                dbFrag.getCreationDate(),
                dbFrag.getLastModified(),
                dbFrag.getResult(),
                dbFrag.getNote(),
                group,
                pcrReaction,
                seqBatch,
                pcrBatch,
                seqReaction,
                specimen,
                sample,
                region);
    }

    /**
     * Builds a light PFragment in which each linked entity becomes a stub carrying only its id, or
     * null when the link is absent, so none of the linked entities' other fields are read.
     */
    protected static PFragment pFragmentShallowFactory(Fragment dbFrag) {
        if (dbFrag == null) {
            return null;
        }

        PSpecimen specimen = null;
        PSample sample = null;
        PPcrBatch pcrBatch = null;
        PPcrReaction pcrReaction = null;
        PRegion region = null;
        PSeqBatch seqBatch = null;
        PSeqReaction seqReaction = null;
        PGroup group = null;
        if (dbFrag.getGroup() != null) {
            group = new PGroup();
            group.setId(dbFrag.getGroup().getGroupId());
        }
        if (dbFrag.getSpecimen() != null) {
            specimen = new PSpecimen();
            specimen.setId(dbFrag.getSpecimen().getSpecimenId());
        }
        if (dbFrag.getSample() != null) {
            sample = new PSample();
            sample.setId(dbFrag.getSample().getSampleId());
        }
        if (dbFrag.getPcrBatch() != null) {
            pcrBatch = new PPcrBatch();
            pcrBatch.setId(dbFrag.getPcrBatch().getPcrBatchId());
        }
        if (dbFrag.getPcrReaction() != null) {
            pcrReaction = new PPcrReaction();
            pcrReaction.setId(dbFrag.getPcrReaction().getPcrReactionId());
        }
        if (dbFrag.getRegion() != null) {
            region = new PRegion();
            // Regions are identified by tag id, so the stub is keyed with setTagId rather than
            // setId.
            region.setTagId(dbFrag.getRegion().getTagId());
        }
        if (dbFrag.getSeqBatch() != null) {
            seqBatch = new PSeqBatch();
            seqBatch.setId(dbFrag.getSeqBatch().getSeqBatchId());
        }
        if (dbFrag.getSeqReaction() != null) {
            seqReaction = new PSeqReaction();
            // Seq reaction stubs use setSeqReactionId rather than setId.
            seqReaction.setSeqReactionId(dbFrag.getSeqReaction().getSeqReactionId());
        }

        String projectTag = "";
        Iterator<ProjectTag> tagIterator;
        Set<ProjectTag> tags = dbFrag.getTags();
        for (tagIterator = tags.iterator(); tagIterator.hasNext();) {
            if (!projectTag.equals("")) {
                projectTag += ", ";
            }
            ProjectTag tag = tagIterator.next();
            projectTag += tag.getName();
        }

        return new PFragment(
                dbFrag.getFragmentId(),
                dbFrag.getName(),
                dbFrag.getFileName(),
                dbFrag.getFileDir(),
                dbFrag.getCreationDate(),
                dbFrag.getLastModified(),
                dbFrag.getResult(),
                dbFrag.getNote(),
                group,
                pcrReaction,
                seqBatch,
                pcrBatch,
                seqReaction,
                specimen,
                sample,
                region);
    }

    /**
     * A home set here is used by all fragment queries until the next setSessionFactory call
     * replaces it.
     */
    public void setFragmentHome(EntityHome<Fragment> fragmentHome) {
        this.fragmentHome = fragmentHome;
    }

    public EntityHome<Fragment> getFragmentHome() {
        return fragmentHome;
    }

    public EntityHome<Specimen> getSpecimenHome() {
        return specimenHome;
    }

    public void setSpecimenHome(EntityHome<Specimen> specimenHome) {
        this.specimenHome = specimenHome;
    }

    public EntityHome<Sample> getSampleHome() {
        return sampleHome;
    }

    public void setSampleHome(EntityHome<Sample> sampleHome) {
        this.sampleHome = sampleHome;
    }

    @SuppressWarnings("deprecation")
    @Override
    public void updateFragment(PFragment updatedSeq) {
        // The fragment must exist; only the five scalar fields are copied, so links such as group,
        // batches and reactions keep their stored values.
        Fragment fragment = fragmentHome.findById(updatedSeq.getId());
        fragment.setName(updatedSeq.getName());
        fragment.setFileName(updatedSeq.getFileName());
        fragment.setFileDir(updatedSeq.getFileDir());
        fragment.setResult(updatedSeq.getResult());
        fragment.setNote(updatedSeq.getNote());
        // attachDirty hands the modified entity back to the home so the changes are persisted.
        fragmentHome.attachDirty(fragment);
    }

    @Override
    public void updateFragment(PFragment updatedSeq,
            SeqBatch fragmentBatch,
            PcrPrimer fragmentPrimer,
            PcrReaction pcrReaction) {
        Fragment fragment = fragmentHome.findById(updatedSeq.getId());
        fragment.setName(updatedSeq.getName());
        fragment.setFileName(updatedSeq.getFileName());
        fragment.setFileDir(updatedSeq.getFileDir());
        fragment.setResult(updatedSeq.getResult());
        fragment.setNote(updatedSeq.getNote());

        // The batch and reaction are assigned as given, so passing null clears the existing link.
        fragment.setSeqBatch(fragmentBatch);

        fragment.setPcrReaction(pcrReaction);

        fragmentHome.attachDirty(fragment);
    }

    @Override
    protected Class getBaseClass() {
        return Fragment.class;
    }

    @Override
    public List<PFragment> getFragmentsBySpecimen(PSpecimen specimen) {
        // Matches on the nested specimen id path; the specimen argument must be non-null.
        Criteria fragmentCriteria = this.fragmentHome.createCriteria().add(Restrictions.eq("specimen.id", specimen.getId()));

        List<Fragment> fragments = fragmentCriteria.list();
        List<PFragment> returnList = new ArrayList<>();

        for (Fragment fragment : fragments) {
            // Each match is converted with the full factory, so linked entities are included.
            returnList.add(pFragmentFactory(fragment));
        }

        return returnList;
    }

    /**
     * Split a list into groups. Groups have to be equal or less of the groupSize
     */
    private List<List<String>> splitListIntoGroups(List<String> list, int groupSize) {
        // Returns the list cut into consecutive chunks of at most groupSize elements, in the
        // original order.
        List<List<String>> groupOfLists = new ArrayList<>();

        int size = list.size();

        /* If the size is less or equal than the group size, add the list and quit */
        if (size <= groupSize) {
            // The original list instance itself is the single group here; an empty list also
            // yields one empty group, so getFragmentsByFileName still runs one query.
            groupOfLists.add(list);
            return groupOfLists;
        }

        /* Determine how many sublists there will be */
        int numberOfGroups = (int) Math.ceil((double) size / groupSize);

        for (int i = 0; i < numberOfGroups; i++) {
            int fromIndex = (i * groupSize);
            int toIndex = fromIndex + groupSize;

            /* To avoid index out of bounds exception */
            if (toIndex >= size) {
                toIndex = size;
            }

            // subList returns views backed by the original list, so the caller's list must not be
            // structurally changed while the groups are in use.
            List<String> sublist = list.subList(fromIndex, toIndex);

            groupOfLists.add(sublist);
        }

        return groupOfLists;
    }

    @Override
    public PFragment getFragmentByName(String fragmentName) {
        // setMaxResults(1) keeps uniqueResult from failing when several fragments share a name;
        // the first row returned is used, and null results in a null PFragment.
        return pFragmentFactory((Fragment) fragmentHome.createCriteria()
                .add(Restrictions.eq("name", fragmentName)).setMaxResults(1).uniqueResult());
    }
}
