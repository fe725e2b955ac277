package ca.gc.aafc.seqdb.service;

import ca.gc.aafc.seqdb.entities.EntityMetaData;
import ca.gc.aafc.seqdb.filters.FilterException;
import ca.gc.aafc.seqdb.filters.FilterUnit;

import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.SessionFactory;
import org.hibernate.cfg.Configuration;
import org.hibernate.criterion.Criterion;
import org.hibernate.criterion.MatchMode;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;
import org.hibernate.type.AbstractStandardBasicType;
import org.hibernate.type.Type;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Base of every manager: the connection to the data store and the filtering and sorting that the
 * list queries share.
 */
public abstract class SequenceDBManager {

    protected static final Logger LOGGER = LoggerFactory.getLogger(SequenceDBManager.class);

    /**
     * Shared by every manager and written only inside createOrGetSessionFactory. It stays null
     * until the first call succeeds.
     */
    private static SessionFactory defaultSessionFactory;

    protected SessionFactory fact;
    /**
     * filterCriterion reads this without a null check, so a subclass must set it before any filter
     * is passed.
     */
    protected EntityMetaData entityMetaData;

    /**
     * Builds the session factory of the default data store from hibernate.cfg.xml on the first
     * call, and hands the same one out after that.
     */
    public static synchronized SessionFactory createOrGetSessionFactory() {
        // The method is synchronized, so first calls that arrive together build one factory, not
        // two. If the build throws, the field stays null and the next call tries again.
        if (defaultSessionFactory == null) {
            defaultSessionFactory = new Configuration().configure().buildSessionFactory();
        }
        return defaultSessionFactory;
    }

    /**
     * @return the entity class whose properties filters and sort columns name
     */
    protected abstract Class getBaseClass();

    /**
     * Adds each filter to the criteria: a text property matches when it contains the filter's
     * text, any other property must equal the text read as its type. Then orders by sortColumn,
     * ascending for a positive sortOrder and descending for a negative one; a null column or a
     * sortOrder of 0 adds no order.
     *
     * @throws FilterException for a property the base class does not map, or text that cannot be
     * read as the property's type
     */
    protected void addSortAndFilterCriteria(String sortColumn, int sortOrder,
            List<FilterUnit> filters, Criteria criteria) throws FilterException {
        // A null list and an empty list both add no restriction. Each filter is added to the
        // criteria separately, so a row must match all of them.
        if (filters != null) {
            for (FilterUnit filter : filters) {
                criteria.add(filterCriterion(filter));
            }
        }
        // Only the sign of sortOrder counts: 5 sorts ascending and -2 sorts descending.
        if (sortColumn != null && sortOrder != 0) {
            criteria.addOrder(sortOrder > 0 ? Order.asc(sortColumn) : Order.desc(sortColumn));
        }
    }

    /**
     * Turns one filter into one restriction on the base class's property of that name.
     */
    private Criterion filterCriterion(FilterUnit filter) throws FilterException {
        String property = filter.getProperty();
        Type type = entityMetaData.getPropertyType(getBaseClass(), property);
        // Properties whose type is not a basic value type are refused here. A null type also fails
        // this check and is refused the same way, as the "colour" filter in FragmentManagerTest
        // is.
        if (!(type instanceof AbstractStandardBasicType)) {
            throw new FilterException("Cannot filter " + getBaseClass().getSimpleName()
                    + " on property " + property);
        }
        // Text is matched anywhere in the value: the filter text "frag1" matches a name like
        // "xfrag1y".
        if (type.getReturnedClass() == String.class) {
            return Restrictions.like(property, filter.getValue(), MatchMode.ANYWHERE);
        }
        // The text is parsed as the property's type, so "42" on an integer id becomes an exact
        // match on 42.
        try {
            return Restrictions.eq(property,
                    ((AbstractStandardBasicType<?>) type).fromStringValue(filter.getValue()));
        } catch (RuntimeException e) {
            throw new FilterException("Filter text '" + filter.getValue()
                    + "' is not a value of property " + property);
        }
    }
}
