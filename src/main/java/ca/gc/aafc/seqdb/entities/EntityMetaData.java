package ca.gc.aafc.seqdb.entities;

import org.hibernate.HibernateException;
import org.hibernate.SessionFactory;
import org.hibernate.engine.spi.SessionFactoryImplementor;
import org.hibernate.type.Type;

/**
 * Looks up how the entities of a SessionFactory are mapped.
 */
public class EntityMetaData {

    private final SessionFactory sessionFactory;

    public EntityMetaData(SessionFactory sessionFactory) {
        this.sessionFactory = sessionFactory;
    }

    /**
     * @return the mapped type of the property, or null where the entity class maps no such
     * property
     */
    public Type getPropertyType(Class<?> entityClass, String property) {
        try {
            // An unmapped class and an unknown property both end as null here, so callers cannot
            // tell one from the other.
            return sessionFactory.unwrap(SessionFactoryImplementor.class).getMetamodel()
                    .entityPersister(entityClass).getPropertyType(property);
        } catch (HibernateException e) {
            return null;
        }
    }
}
