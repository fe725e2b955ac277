package ca.gc.aafc.seqdb.service;

import static ca.gc.aafc.seqdb.TestRows.freshSession;
import static ca.gc.aafc.seqdb.TestRows.save;
import static ca.gc.aafc.seqdb.TestRows.unique;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import ca.gc.aafc.seqdb.entities.Fragment;
import ca.gc.aafc.seqdb.entities.Group;
import ca.gc.aafc.seqdb.entities.PcrBatch;
import ca.gc.aafc.seqdb.entities.PcrReaction;
import ca.gc.aafc.seqdb.entities.ProjectTag;
import ca.gc.aafc.seqdb.entities.Region;
import ca.gc.aafc.seqdb.entities.Sample;
import ca.gc.aafc.seqdb.entities.SeqBatch;
import ca.gc.aafc.seqdb.entities.SeqReaction;
import ca.gc.aafc.seqdb.entities.Specimen;
import ca.gc.aafc.seqdb.filters.FilterException;
import ca.gc.aafc.seqdb.filters.FilterUnit;
import ca.gc.aafc.seqdb.presentation.PFragment;
import ca.gc.aafc.seqdb.presentation.PGroup;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.hibernate.Session;
import org.junit.Test;

public class FragmentManagerTest {

    private final FragmentManager manager = new FragmentManager();
    /**
     * Every name in one test contains this token. Because text filters match by containing,
     * byToken counts only this test's fragments, even on a database holding earlier runs.
     */
    private final String token = unique("frag");
    /**
     * The group is saved per test instance, so each test has a group of its own.
     */
    private final Group group = save(new Group());
    private final List<PGroup> groups = List.of(GroupManager.groupFactory(group));
    private final List<FilterUnit> byToken = List.of(new FilterUnit("name", token));

    private PFragment pFragment(Integer id, String suffix) {
        String name = token + suffix;
        return new PFragment(id, name, name + ".ab1", "/runs/" + name, null, null, "pass",
                "note " + name, null, null, null, null, null, null, null, null);
    }

    /**
     * A fragment of this test's group, saved.
     */
    private Fragment saved(String suffix, ProjectTag... tags) {
        // fileDir here is "/runs", unlike the "/runs/" + name that pFragment gives.
        Fragment fragment = new Fragment(token + suffix, token + suffix + ".ab1", "/runs", "pass",
                "note", group, null, null, null, null, null, null, null);
        fragment.getTags().addAll(List.of(tags));
        return save(fragment);
    }

    private static Fragment stored(Integer fragmentId) {
        try (Session session = freshSession()) {
            return session.get(Fragment.class, fragmentId);
        }
    }

    private static List<String> names(List<PFragment> fragments) {
        return fragments.stream().map(PFragment::getName).collect(Collectors.toList());
    }

    @Test
    public void addStoresTheTextFieldsAndAListInOneCall() throws FilterException {
        PFragment added = manager.addPFragment(pFragment(null, "a"));
        // The creation date is set by the add, not by the caller.
        assertNotNull(added.getCreationDate());
        Fragment stored = stored(added.getId());
        PFragment given = pFragment(null, "a");
        assertEquals(List.of(given.getName(), given.getFileName(), given.getFileDir(),
                given.getResult(), given.getNote()), List.of(stored.getName(), stored.getFileName(),
                stored.getFileDir(), stored.getResult(), stored.getNote()));
        assertEquals(given.getNote(), added.getNote());

        // Both fragments share one name, so fragment names need not be unique. The count of 3 is 1
        // from addPFragment plus 2 here.
        List<Fragment> list = new ArrayList<>(List.of(new Fragment(), new Fragment()));
        list.forEach(fragment -> fragment.setName(token + "b"));
        // addFragments hands back the list it was given.
        assertSame(list, manager.addFragments(list));
        assertEquals(3, manager.getPFragmentCount(byToken));
    }

    @Test
    public void countFiltersTextByContainingAndNumbersByEquality() throws FilterException {
        Fragment first = saved("a");
        saved("b");
        assertEquals(2, manager.getPFragmentCount(byToken));
        // The id is passed as text, parsed as an integer and matched exactly, so only one fragment
        // matches.
        assertEquals(1, manager.getPFragmentCount(
                List.of(new FilterUnit("fragmentId", first.getFragmentId().toString()))));
        try (Session session = freshSession()) {
            long all = (Long) session.createQuery("select count(f) from Fragment f").uniqueResult();
            // A null filter list and an empty one both count every fragment in the table.
            assertEquals(all, manager.getPFragmentCount(null));
            assertEquals(all, manager.getPFragmentCount(List.of()));
        }
    }

    @Test
    public void filtersOnUnknownPropertiesOrUnreadableTextAreRefused() {
        // "colour" is not a property of Fragment, and "abc" cannot be read as an id.
        for (FilterUnit filter : List.of(new FilterUnit("colour", "red"),
                new FilterUnit("fragmentId", "abc"))) {
            try {
                manager.getPFragmentCount(List.of(filter));
                fail("filter on " + filter.getProperty() + " was taken");
            } catch (FilterException e) {
                assertNotNull(e.getMessage());
            }
        }
    }

    @Test
    public void pagesSortAndRestrictToGroups() throws FilterException {
        saved("a");
        // This fragment belongs to another group, so a group restriction leaves it out (see 550).
        Fragment other = new Fragment(token + "b", null, null, null, null, save(new Group()),
                null, null, null, null, null, null, null);
        save(other);
        saved("c");
        assertEquals(List.of(token + "a", token + "b", token + "c"),
                names(manager.getPFragments(0, 10, "name", 1, null, byToken)));
        assertEquals(List.of(token + "c", token + "b", token + "a"),
                names(manager.getPFragments(0, 10, "name", -1, List.of(), byToken)));
        // A first result of 1 with a maximum of 1 skips "a" and returns only "b".
        assertEquals(List.of(token + "b"), names(manager.getPFragments(1, 1, "name", 1, null, byToken)));
        assertEquals(List.of(token + "a", token + "c"),
                names(manager.getPFragments(0, 10, "name", 1, groups, byToken)));
    }

    @Test
    public void idsMatchTheGroupAndATagWithItsChildren() throws FilterException {
        ProjectTag parent = save(new ProjectTag());
        ProjectTag child = save(new ProjectTag());
        Fragment tagged = saved("a", parent);
        Fragment childTagged = saved("b", child);
        Fragment untagged = saved("c");
        // With no tag, all three fragments of the group are returned in name order.
        assertEquals(List.of(tagged.getFragmentId(), childTagged.getFragmentId(),
                untagged.getFragmentId()), manager.getFragmentIds(0, 10, "name", 1, null, groups, null));

        // The stub makes child the only child of parent; any other tag has no children.
        manager.setTagManager(tagId -> new ArrayList<>(
                tagId.equals(parent.getTagId()) ? List.of(child.getTagId()) : List.of()));
        // Asking for parent also returns fragments tagged with its child. Asking for child does
        // not return parent's fragments.
        assertEquals(List.of(tagged.getFragmentId(), childTagged.getFragmentId()),
                manager.getFragmentIds(0, 10, "name", 1, parent.getTagId(), groups, null));
        assertEquals(List.of(childTagged.getFragmentId()),
                manager.getFragmentIds(0, 10, "name", 1, child.getTagId(), groups, null));
    }

    @Test
    public void byIdGivesRelationsInFullOrIdsOnly() {
        Sample sample = new Sample();
        sample.setName(unique("sample"));
        // Every relation is set so the check covers each link.
        Fragment fragment = save(new Fragment(token, null, null, null, null, group,
                save(new PcrReaction()), save(new SeqBatch()), save(new PcrBatch()),
                save(new SeqReaction()), save(new Specimen()), save(sample), save(new Region())));

        for (boolean shallow : new boolean[] {false, true}) {
            PFragment read = manager.getPFragmentById(fragment.getFragmentId(), shallow);
            assertEquals(List.of(group.getGroupId(), fragment.getPcrReaction().getPcrReactionId(),
                    fragment.getSeqBatch().getSeqBatchId(), fragment.getPcrBatch().getPcrBatchId(),
                    fragment.getSeqReaction().getSeqReactionId(),
                    fragment.getSpecimen().getSpecimenId(), sample.getSampleId(),
                    fragment.getRegion().getTagId()),
                    List.of(read.getGroup().getId(), read.getPcrReaction().getId(),
                    read.getSeqBatch().getId(), read.getPcrBatch().getId(),
                    read.getSeqReaction().getSeqReactionId(), read.getSpecimen().getId(),
                    read.getSample().getId(), read.getRegion().getTagId()));
            assertEquals(shallow ? null : sample.getName(), read.getSample().getName());
        }
        // The same object comes back from the thread's session, where the save left it.
        assertSame(fragment, manager.getFragment(pFragment(fragment.getFragmentId(), "")));
        assertNull(manager.getFragment(null));
    }

    @Test
    public void findsByFileNamesByNameAndBySpecimen() {
        Fragment first = saved("a");
        Fragment second = saved("b");
        Fragment third = saved("c");
        // A file name with no fragment adds nothing to the result.
        assertEquals(List.of(first, third), manager.getFragmentsByFileName(
                List.of(token + "a.ab1", token + "c.ab1", token + "none.ab1")));

        assertEquals(second.getFragmentId(), manager.getFragmentByName(token + "b").getId());
        // An unknown name gives null, not an exception.
        assertNull(manager.getFragmentByName(token + "none"));

        Specimen specimen = save(new Specimen());
        second.setSpecimen(specimen);
        manager.getFragmentHome().attachDirty(second);
        assertEquals(List.of(second.getFragmentId()), manager.getFragmentsBySpecimen(
                SpecimenManager.pSpecimenFactory(specimen)).stream().map(PFragment::getId)
                .collect(Collectors.toList()));
    }

    @Test
    @SuppressWarnings("deprecation")
    public void updatesChangeTheTextAndTheFourArgumentFormTheLinks() {
        Fragment fragment = saved("a");
        SeqBatch batch = save(new SeqBatch());
        fragment.setSeqBatch(batch);
        fragment.setPcrReaction(save(new PcrReaction()));
        manager.getFragmentHome().attachDirty(fragment);

        PFragment changed = pFragment(fragment.getFragmentId(), "changed");
        // The one-argument form changes the text fields and keeps the links, as the seq batch
        // shows.
        manager.updateFragment(changed);
        Fragment stored = stored(fragment.getFragmentId());
        assertEquals(List.of(changed.getName(), changed.getFileName(), changed.getFileDir(),
                changed.getResult(), changed.getNote()), List.of(stored.getName(),
                stored.getFileName(), stored.getFileDir(), stored.getResult(), stored.getNote()));
        assertEquals(batch.getSeqBatchId(), stored.getSeqBatch().getSeqBatchId());

        SeqBatch newBatch = save(new SeqBatch());
        // The null arguments clear links rather than leave them: the pcr reaction set above ends
        // up null.
        manager.updateFragment(pFragment(fragment.getFragmentId(), "again"), newBatch, null, null);
        stored = stored(fragment.getFragmentId());
        assertEquals(token + "again", stored.getName());
        assertEquals(newBatch.getSeqBatchId(), stored.getSeqBatch().getSeqBatchId());
        assertNull(stored.getPcrReaction());
    }

    @Test
    public void removeTakesTheFragmentAndItsTagLinksButLeavesTheTags() {
        ProjectTag first = save(new ProjectTag());
        ProjectTag second = save(new ProjectTag());
        Fragment fragment = saved("a", first, second);
        manager.removeFragment(pFragment(fragment.getFragmentId(), "a"));
        try (Session session = freshSession()) {
            assertNull(session.get(Fragment.class, fragment.getFragmentId()));
            assertNotNull(session.get(ProjectTag.class, first.getTagId()));
            assertNotNull(session.get(ProjectTag.class, second.getTagId()));
            // The link rows in the join table must be gone while both tags remain.
            assertEquals(0, ((Number) session.createNativeQuery(
                    "select count(*) from FragmentProjectTags where FragmentID = :id")
                    .setParameter("id", fragment.getFragmentId()).uniqueResult()).intValue());
        }
    }
}
