package ca.gc.aafc.seqdb.entities;

import static ca.gc.aafc.seqdb.TestRows.freshSession;
import static ca.gc.aafc.seqdb.TestRows.save;
import static ca.gc.aafc.seqdb.TestRows.unique;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import java.sql.Date;
import java.sql.Timestamp;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.hibernate.Session;
import org.junit.Test;

public class BlastAndCloneTest {

    /**
     * The list follows the set's iteration order, so the assertions on order below hold only if
     * these collections come back sorted.
     */
    private static <T, V> List<V> each(Set<T> set, Function<T, V> value) {
        return set.stream().map(value).collect(Collectors.toList());
    }

    @Test
    public void blastRowsReadBackOrderedAndWhole() throws InterruptedException {
        // The Project and Dataset are saved first so that the blast project refers to stored rows.
        BlastProject project = save(new BlastProject(unique("blast"), "blastn",
                Date.valueOf("2026-12-01"), "ITS query", "description",
                new Timestamp(System.currentTimeMillis()), save(new Project()), save(new Dataset()),
                null));
        BlastResult first = save(new BlastResult("a.out", "/out", save(new Sequence()), project, null));
        // The second result has no sequence, so a null link must be stored and read back too.
        BlastResult second = save(new BlastResult("b.out", "/out", null, project, null));
        // The weak hit is saved before the strong one, yet the read-back expects 1e-30 before 0.5.
        // Hits must therefore come back by significance, not in insertion order.
        BlastHit weak = new BlastHit();
        weak.setHitSignif(0.5);
        weak.setBlastResult(first);
        BlastHit strong = new BlastHit();
        strong.setHitSignif(1e-30);
        strong.setBlastResult(first);
        save(weak);
        save(strong);
        // The 20,000-character strings check that the long sequence columns keep their full
        // length.
        String large = "ACGT".repeat(5000);
        BlastHsp hsp = save(new BlastHsp(51.2f, 27f, 1e-120, 0.25f, 0.98f, 0.99f, 1, 1, 500, large,
                490, 495, 2, "query", 1, 10, 509, 600, large, "query desc", "hit", 3, 20, 519, 700,
                large, "hit desc", -1, "links", "group", strong));
        Timestamp inserted = hsp.getLastModified();
        assertNotNull(inserted);
        // This pause lets the update's timestamp differ from the insert's.
        Thread.sleep(5);
        hsp.setHsplinks("links2");
        // Updating must refresh lastModified, which the next line checks.
        new EntityHome<>(hsp, true).attachDirty(hsp);
        assertNotEquals(inserted, hsp.getLastModified());

        try (Session session = freshSession()) {
            BlastProject read = session.get(BlastProject.class, project.getBlastProjectId());
            // Insertion order and file name ("a.out" before "b.out") both put first before second
            // here.
            assertEquals(List.of(first.getBlastResultId(), second.getBlastResultId()),
                    each(read.getBlastResults(), BlastResult::getBlastResultId));
            assertNotNull(read.getProject().getProjectId());
            assertNotNull(read.getDataset().getDatasetId());
            BlastResult readFirst = session.get(BlastResult.class, first.getBlastResultId());
            assertEquals(List.of(1e-30, 0.5), each(readFirst.getBlastHits(), BlastHit::getHitSignif));
            assertNotNull(readFirst.getSequence().getSequenceId());
            BlastHsp readHsp = session.get(BlastHsp.class, hsp.getBlastHspId());
            Function<BlastHsp, List<Object>> columns = h -> Arrays.asList(h.getBitscore(),
                    h.getHspscore(), h.getHspevalue(), h.getHsppvalue(), h.getHspfracIdent(),
                    h.getHspfracCons(), h.getHspgaps(), h.getHsprank(), h.getHsplength(),
                    h.getHsphomologySeq(), h.getHspnumIdentical(), h.getHspnumConserved(),
                    h.getHspqueryGaps(), h.getHspqueryName(), h.getHspqueryFrame(),
                    h.getHspqueryStart(), h.getHspqueryEnd(), h.getHspqueryLength(),
                    h.getHspquerySequence(), h.getHspqueryDesc(), h.getHsphitName(),
                    h.getHsphitGaps(), h.getHsphitStart(), h.getHsphitEnd(), h.getHsphitLength(),
                    h.getHsphitSeq(), h.getHsphitDescription(), h.getHsphitFrame(),
                    h.getHsplinks(), h.getHspgroup(), h.getLastModified());
            // The list includes lastModified, so the database must keep the timestamp at the
            // precision held in memory.
            assertEquals(columns.apply(hsp), columns.apply(readHsp));
            assertEquals(strong.getBlastHitId(), readHsp.getBlastHit().getBlastHitId());
        }
    }

    @Test
    public void aCloneHoldsWhatLinksToItAndItsNameIsUnique() {
        String name = unique("clone");
        Clone clone = save(new Clone(name, save(new Library()), save(new Vector()), null, null, null));
        Location location = new Location();
        location.setClone(clone);
        Spot spot = new Spot();
        spot.setClone(clone);
        save(location);
        save(spot);
        // The sequences are saved as "b" then "a" and expected back as "a", "b", so they must be
        // read sorted by name.
        for (String sequenceName : List.of("b", "a")) {
            Sequence sequence = new Sequence();
            sequence.setName(sequenceName);
            sequence.setClone(clone);
            save(sequence);
        }
        // Reading through a fresh session fills the collections from the database, not from the
        // objects built here.
        try (Session session = freshSession()) {
            Clone read = session.get(Clone.class, clone.getCloneId());
            assertEquals(List.of(location.getLocationId()), each(read.getLocations(), Location::getLocationId));
            assertEquals(List.of(spot.getSpotId()), each(read.getSpots(), Spot::getSpotId));
            assertEquals(List.of("a", "b"), each(read.getSequences(), Sequence::getName));
            assertEquals(clone.getLibrary().getLibraryId(), read.getLibrary().getLibraryId());
            assertEquals(clone.getVector().getVectorId(), read.getVector().getVectorId());
        }
        try {
            // This reuses the name of the clone stored above.
            save(new Clone(name, null, null, null, null, null));
            fail("a second clone named " + name + " was stored");
        } catch (RuntimeException expected) {
            // the database's unique key on the name refuses it
        }
    }
}
