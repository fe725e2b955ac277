/*
 * Contract for container locations, addressed by container, well column and well row. It converts
 * between PLocation and Location, reports occupancy and contents, adds, updates and removes
 * locations, and finds the next open location in a container.
 */
package ca.gc.aafc.seqdb.interfaces;

import ca.gc.aafc.seqdb.entities.Container;
import ca.gc.aafc.seqdb.entities.Location;
import ca.gc.aafc.seqdb.presentation.PContainer;
import ca.gc.aafc.seqdb.presentation.PLocation;

import java.sql.Timestamp;

import org.hibernate.HibernateException;

/**
 * Management of locations in containers.
 */
public interface LocationManagementI {

    PLocation getPLocationByID(Integer pLocationID);

    Location getLocation(PLocation pLocation);

    /**
     * Declares Hibernate's unchecked HibernateException, so a lookup by container and well can
     * pass persistence errors to callers.
     */
    PLocation getLocationByExample(PContainer container, Integer wellColumn, String wellRow)
            throws HibernateException;

    boolean isLocationOccupied(PLocation pLocationInquiry);

    String getContents(PLocation pLocationInquiry);

    void removeLocation(PLocation pLocation);

    void deleteLocation(PLocation pLocation);

    PLocation addLocation(Integer wellColumn, String wellRow, Timestamp dateMoved,
            PContainer container);

    Location addLocation(PLocation pLocation);

    PLocation addPLocation(PLocation pLocation);

    Location updateLocation(PLocation pLocation);

    void addLocationToContainer(Location location, Container container);

    boolean hasValidCoordinates(Location location);

    PLocation getNextOpenLocation(PContainer container);
}
