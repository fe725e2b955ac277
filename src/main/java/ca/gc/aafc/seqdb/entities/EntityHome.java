package ca.gc.aafc.seqdb.entities;

import ca.gc.aafc.seqdb.service.SequenceDBManager;

import java.util.List;
import java.util.function.Consumer;

import org.hibernate.Criteria;
import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.Transaction;
import org.hibernate.context.internal.ManagedSessionContext;

/**
 * Finds and writes the entities of one class. Every home on a SessionFactory works through the
 * same open Session of the thread, so an entity loaded through one home can be written through
 * another, and its lazy links still load after the call. Each write commits before it returns; a
 * failed write is rolled back and its Session closed and dropped before the exception goes on.
 */
public class EntityHome<T> {

    private final Class<T> entityClass;
    private SessionFactory sessionFactory;

    /**
     * @param instance any instance of the entity class
     * @param init true to connect to the default data store at once
     */
    @SuppressWarnings("unchecked")
    public EntityHome(T instance, boolean init) {
        // The class is taken from the instance at run time, so passing a subclass instance makes
        // this home find and query that subclass.
        this.entityClass = (Class<T>) instance.getClass();
        if (init) {
            setSessionFactory(SequenceDBManager.createOrGetSessionFactory());
        }
    }

    public void setSessionFactory(SessionFactory sessionFactory) {
        this.sessionFactory = sessionFactory;
    }

    /**
     * The thread's Session on this factory, opened and bound on first use.
     */
    private Session getSession() {
        // The Session stays bound after reads and after successful writes. Only a failed write
        // closes and unbinds it.
        if (!ManagedSessionContext.hasBind(sessionFactory)) {
            ManagedSessionContext.bind(sessionFactory.openSession());
        }
        return sessionFactory.getCurrentSession();
    }

    private void write(Consumer<Session> work) {
        Session session = getSession();
        Transaction transaction = session.beginTransaction();
        try {
            work.accept(session);
            transaction.commit();
        } catch (RuntimeException e) {
            // Rollback runs only where the status allows it, so a second exception from rollback
            // cannot hide the original one.
            if (transaction.getStatus().canRollback()) {
                transaction.rollback();
            }
            // The Session is unbound before it is closed, so the next call opens a fresh Session
            // instead of getting the closed one.
            ManagedSessionContext.unbind(sessionFactory);
            session.close();
            throw e;
        }
    }

    public void persist(T instance) {
        write(session -> session.persist(instance));
    }

    public void persistBatch(List<T> instances) {
        // All instances share one transaction, so one failure rolls back the whole list. An empty
        // list commits an empty transaction.
        write(session -> instances.forEach(session::persist));
    }

    /**
     * Saves a new instance or updates a stored one.
     */
    public void attachDirty(T instance) {
        write(session -> session.saveOrUpdate(instance));
    }

    public void delete(T instance) {
        write(session -> session.delete(instance));
    }

    public T findById(Integer id) {
        // This reads without a transaction and returns null where no row has the id.
        return getSession().get(entityClass, id);
    }

    @SuppressWarnings("deprecation")
    public Criteria createCriteria() {
        return getSession().createCriteria(entityClass);
    }
}
