package ca.gc.aafc.seqdb.entities;

import static ca.gc.aafc.seqdb.TestRows.freshSession;
import static ca.gc.aafc.seqdb.TestRows.save;
import static ca.gc.aafc.seqdb.TestRows.unique;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import ca.gc.aafc.seqdb.service.SequenceDBManager;

import java.util.List;

import org.hibernate.Session;
import org.junit.Test;

public class EntityHomeTest {

    /**
     * JUnit makes a new test instance per method, so each test gets its own home.
     */
    private final EntityHome<Sample> home = new EntityHome<>(new Sample(), true);

    @Test
    public void writesCommitAndHomesShareTheThreadsSession() {
        // Both calls must give the one factory that the whole run shares.
        assertSame(SequenceDBManager.createOrGetSessionFactory(),
                SequenceDBManager.createOrGetSessionFactory());
        Sample sample = new Sample();
        sample.setName(unique("sample"));
        home.persist(sample);
        // A different home returns the very same object, so both homes use the thread's session,
        // where the persisted sample is still cached.
        assertSame(sample, new EntityHome<>(new Sample(), true).findById(sample.getSampleId()));

        sample.setVersion("2");
        home.attachDirty(sample);
        try (Session session = freshSession()) {
            assertEquals("2", session.get(Sample.class, sample.getSampleId()).getVersion());
        }
        home.delete(sample);
        try (Session session = freshSession()) {
            assertNull(session.get(Sample.class, sample.getSampleId()));
        }
    }

    @Test
    public void aFailedWriteIsRolledBackAndItsSessionDropped() {
        String taken = unique("clone");
        // A clone of this name already exists, so the second clone in the batch clashes.
        save(new Clone(taken, null, null, null, null, null));
        Sample loaded = save(new Sample());
        Clone fresh = new Clone(unique("clone"), null, null, null, null, null);
        try {
            new EntityHome<>(fresh, true).persistBatch(
                    List.of(fresh, new Clone(taken, null, null, null, null, null)));
            fail("a second clone of the same name was stored");
        } catch (RuntimeException expected) {
            // the database refuses the duplicate name, and with it the whole batch
        }
        try (Session session = freshSession()) {
            // The first clone in the batch is valid but is not stored either: the batch is undone
            // as a whole.
            assertEquals(0L, session.createQuery("select count(c) from Clone c where c.name = :name")
                    .setParameter("name", fresh.getName()).uniqueResult());
        }
        // After the failure the sample cached earlier is no longer returned. Its session was
        // dropped, and findById reads a new copy.
        assertNotSame(loaded, home.findById(loaded.getSampleId()));
    }
}
