package ca.gc.aafc.seqdb;

import ca.gc.aafc.seqdb.entities.EntityHome;
import ca.gc.aafc.seqdb.service.SequenceDBManager;

import org.hibernate.Session;

/**
 * Rows the tests make for themselves in the default data store, so that reruns on the same
 * database pass.
 */
public final class TestRows {

    private TestRows() {
    }

    public static <T> T save(T entity) {
        // The tests rely on the entity having its generated id set when it comes back.
        new EntityHome<T>(entity, true).persist(entity);
        return entity;
    }

    /**
     * A name no earlier run has used.
     */
    public static String unique(String prefix) {
        // Base 36 keeps the suffix short: a nanoTime of 1234567 gives "qglj".
        return prefix + Long.toString(System.nanoTime(), 36);
    }

    /**
     * A Session of its own, to read back what was written.
     */
    public static Session freshSession() {
        // This is a new Session, not the thread's own, so reads go to the database and not to
        // cached objects. The caller must close it.
        return SequenceDBManager.createOrGetSessionFactory().openSession();
    }
}
