package ca.gc.aafc.seqdb.service;

import ca.gc.aafc.seqdb.SeqDBUtils;
import ca.gc.aafc.seqdb.entities.Clone;
import ca.gc.aafc.seqdb.entities.Container;
import ca.gc.aafc.seqdb.entities.EntityHome;
import ca.gc.aafc.seqdb.entities.Location;
import ca.gc.aafc.seqdb.entities.MixedSpecimen;
import ca.gc.aafc.seqdb.entities.PcrPrimer;
import ca.gc.aafc.seqdb.entities.Sample;
import ca.gc.aafc.seqdb.entities.Sequence;
import ca.gc.aafc.seqdb.entities.SpecimenReplicate;
import ca.gc.aafc.seqdb.interfaces.ContainerManagementI;
import ca.gc.aafc.seqdb.interfaces.LocationManagementI;
import ca.gc.aafc.seqdb.presentation.PContainer;
import ca.gc.aafc.seqdb.presentation.PLocation;
import ca.gc.aafc.seqdb.presentation.PMixedSpecimen;
import ca.gc.aafc.seqdb.presentation.PPcrPrimer;
import ca.gc.aafc.seqdb.presentation.PSample;
import ca.gc.aafc.seqdb.presentation.PSequence;
import ca.gc.aafc.seqdb.presentation.PSpecimen;
import ca.gc.aafc.seqdb.presentation.PSpecimenReplicate;

import java.sql.Timestamp;
import java.util.List;
import java.util.regex.Pattern;

import org.hibernate.Criteria;
import org.hibernate.HibernateException;
import org.hibernate.SessionFactory;
import org.hibernate.criterion.ProjectionList;
import org.hibernate.criterion.Projections;
import org.hibernate.criterion.Restrictions;

public class LocationManager extends SequenceDBManager implements
        LocationManagementI {

    private EntityHome<Location> locationHome;
    private EntityHome<Container> containerHome;
    private EntityHome<SpecimenReplicate> specimenReplicateHome;
    private EntityHome<Sample> sampleHome;
    private EntityHome<PcrPrimer> pcrPrimerHome;
    private EntityHome<Sequence> sequenceHome;
    private EntityHome<MixedSpecimen> mixedSpecimenHome;
    private EntityHome<Clone> cloneHome;
    private ContainerManagementI containerManager;

    public LocationManager() {
        this(true);
    }

    /**
     * With init false, the homes and container manager stay null until setSessionFactory and
     * setContainerManager are called.
     */
    public LocationManager(boolean init) {
        if (init) {
            init();
        }
    }

    /**
     * Initializes the location manager: sets up the session factory (and with it
     * the entity homes) and the container manager.
     */
    private void init() {
        setSessionFactory(createOrGetSessionFactory());
        setContainerManager(new ContainerManager());

    }

    /**
     * The session factory must be stored before the homes are built, since each home takes it from
     * this.fact. Calling this again replaces every home, including any set through the setters
     * below.
     */
    public void setSessionFactory(SessionFactory sessionFactory) {
        this.fact = sessionFactory;
        createHomeObject();
    }

    private void createHomeObject() {
        locationHome = new EntityHome<Location>(new Location(), false);
        containerHome = new EntityHome<Container>(new Container(), false);
        specimenReplicateHome =
                new EntityHome<SpecimenReplicate>(new SpecimenReplicate(), false);
        sampleHome = new EntityHome<Sample>(new Sample(), false);
        pcrPrimerHome = new EntityHome<PcrPrimer>(new PcrPrimer(), false);
        sequenceHome = new EntityHome<Sequence>(new Sequence(), false);
        cloneHome = new EntityHome<Clone>(new Clone(), false);
        mixedSpecimenHome = new EntityHome<MixedSpecimen>(new MixedSpecimen(), false);

        locationHome.setSessionFactory(this.fact);
        containerHome.setSessionFactory(this.fact);
        specimenReplicateHome.setSessionFactory(this.fact);
        sampleHome.setSessionFactory(this.fact);
        pcrPrimerHome.setSessionFactory(this.fact);
        sequenceHome.setSessionFactory(this.fact);
        cloneHome.setSessionFactory(this.fact);
        mixedSpecimenHome.setSessionFactory(this.fact);
    }

    public EntityHome<Location> getLocationHome() {
        return locationHome;
    }

    public void setLocationHome(EntityHome<Location> locationHome) {
        this.locationHome = locationHome;
    }

    public EntityHome<Container> getContainerHome() {
        return containerHome;
    }

    public void setContainerHome(EntityHome<Container> containerHome) {
        this.containerHome = containerHome;
    }

    public EntityHome<SpecimenReplicate> getSpecimenReplicateHome() {
        return specimenReplicateHome;
    }

    public void setSpecimenReplicateHome(EntityHome<SpecimenReplicate> specimenReplicateHome) {
        this.specimenReplicateHome = specimenReplicateHome;
    }

    public EntityHome<Sample> getSampleHome() {
        return sampleHome;
    }

    public void setSampleHome(EntityHome<Sample> sampleHome) {
        this.sampleHome = sampleHome;
    }

    public EntityHome<PcrPrimer> getPcrPrimerHome() {
        return pcrPrimerHome;
    }

    public void setPcrPrimerHome(EntityHome<PcrPrimer> pcrPrimerHome) {
        this.pcrPrimerHome = pcrPrimerHome;
    }

    public EntityHome<Sequence> getSequenceHome() {
        return sequenceHome;
    }

    public void setSequenceHome(EntityHome<Sequence> sequenceHome) {
        this.sequenceHome = sequenceHome;
    }

    public EntityHome<MixedSpecimen> getMixedSpecimenHome() {
        return mixedSpecimenHome;
    }

    public void setMixedSpecimenHome(EntityHome<MixedSpecimen> mixedSpecimenHome) {
        this.mixedSpecimenHome = mixedSpecimenHome;
    }

    public EntityHome<Clone> getCloneHome() {
        return cloneHome;
    }

    public void setCloneHome(EntityHome<Clone> cloneHome) {
        this.cloneHome = cloneHome;
    }

    public ContainerManagementI getContainerManager() {
        return containerManager;
    }

    public void setContainerManager(ContainerManagementI containerManager) {
        this.containerManager = containerManager;
    }

    /**
     * Builds a full PLocation: container, sequence summary, specimen replicate with its specimen
     * and parent, sample, PCR primer and mixed specimen. Clones are not copied. Returns null for a
     * null location.
     */
    public static PLocation pLocationFactory(Location location)
    {
        if (location == null) {
            return null;
        }

        PLocation pLocation = new PLocation();

        pLocation.setId(location.getLocationId());
        pLocation.setWellColumn(location.getWellColumn());
        pLocation.setWellRow(location.getWellRow());
        pLocation.setContainer(ContainerManager.pContainerFactory(location.getContainer(), false));
        pLocation.setLastModified(location.getLastModified());

        if (location.getSequence() != null) {
            PSequence sequence = new PSequence();
            sequence.setId(location.getSequence().getSequenceId());
            sequence.setName(location.getSequence().getName());
            sequence.setFileName(location.getSequence().getFileName());
            pLocation.setSequence(sequence);
        }

        if (location.getSpecimenReplicate() != null) {
            PSpecimen specimen = SpecimenManager.pSpecimenFactory(
                    location.getSpecimenReplicate().getSpecimen());

            PSpecimenReplicate specimenReplicate = new PSpecimenReplicate();
            specimenReplicate.setSpecimen(specimen);
            specimenReplicate.setId(location.getSpecimenReplicate()
                    .getSpecimenReplicateId());
            PSpecimenReplicate parent =
                    SpecimenReplicateManager.pSpecimenReplicateFactory(location
                    .getSpecimenReplicate().getParent());
            specimenReplicate.setParent(parent);
            specimenReplicate.setName(location.getSpecimenReplicate().getName());
            specimenReplicate.setVersion(location.getSpecimenReplicate().getVersion());
            // The replicate points back to this same PLocation, which gives a cycle between the
            // two objects. Code that walks both links must account for it.
            specimenReplicate.setLocation(pLocation);
            pLocation.setSpecimenReplicate(specimenReplicate);
        }

        if (location.getSample() != null) {
            PSample sample = new PSample();
            sample.setId(location.getSample().getSampleId());
            sample.setName(location.getSample().getName());
            sample.setLocation(pLocation);
            sample.setVersion(location.getSample().getVersion());
            pLocation.setSample(sample);
        }

        if (location.getPcrPrimer() != null) {
            PPcrPrimer pcrPrimer = new PPcrPrimer();
            pcrPrimer.setId(location.getPcrPrimer().getPcrPrimerId());
            pcrPrimer.setName(location.getPcrPrimer().getName());
            pcrPrimer.setLocation(pLocation);
            pLocation.setPcrPrimer(pcrPrimer);
        }

        if (location.getMixedSpecimen() != null) {
            PMixedSpecimen mixedSpecimen = new PMixedSpecimen();
            mixedSpecimen.setId(location.getMixedSpecimen().getMixedSpecimenId());
            mixedSpecimen.setMixedSpecimenNumber(
                    location.getMixedSpecimen().getMixedSpecimenNumber());
            mixedSpecimen.setLocation(pLocation);
            pLocation.setMixedSpecimen(mixedSpecimen);
        }
            
        return pLocation;
    }

    /**
     * Create only the PLocation that can help idenity a location - the container only
     *  has an id, not the full container details.  Use when you want to create a location
     *  object to persist it in the db.  To get full location details, use the pLocationFactory
     *
     * @param location Location table object
     * @return PLocation object that contains id, well column, well row and container (no details)
     */
    public static PLocation pLocationShallowFactory(Location location) {
        if (location==null) {
            return null;
        }
        PLocation pLocation = new PLocation();

        pLocation.setId(location.getLocationId());
        pLocation.setWellColumn(location.getWellColumn());
        pLocation.setWellRow(location.getWellRow());
        pLocation.setLastModified(location.getLastModified());
        // The container stays null when the location has none; otherwise only its id is filled in.
        PContainer container = null;
        if (location.getContainer() != null) {
            container = new PContainer();
            container.setId(location.getContainer().getContainerId());
        }
        pLocation.setContainer(container);

        return pLocation;
    }

    @Override
    protected Class getBaseClass() {
        return Location.class;
    }

    @Override
    public PLocation getPLocationByID(Integer pLocationID)
    {
        if (pLocationID == null) {
            return null;
        }
        // A null id returns null; an id with no matching row also returns null, since
        // pLocationFactory maps a null location to null.
        return pLocationFactory(locationHome.findById(pLocationID));
    }

    /**
     * @param pLocation PLocation object to match to location
     * @return Location object matching this PLocation
     */
    @Override
    public Location getLocation(PLocation pLocation)
    {
        if (pLocation == null) {
            return null;        }
        // A PLocation with no id is not looked up; a new Location is created and persisted from
        // it, so this getter can write to the database.
        if (pLocation.getId() == null) {
            return addLocation(pLocation);
        }
        return getLocationHome().findById(pLocation.getId());
    }

    /**
     * Gets the location in the given container at the given well column and row.
     * @param container Container holding the location
     * @param wellColumn Well column of the location
     * @param wellRow Well row of the location
     * @return The PLocation with values filled in based on what matched
     * @throws HibernateException
     */
    @Override
    public PLocation getLocationByExample(PContainer container, Integer wellColumn,
            String wellRow) throws HibernateException {
        // Returns null when no location matches. Hibernate's uniqueResult throws if more than one
        // location has the same container, row and column. The container must not be null.
        Criteria criteria = locationHome.createCriteria();

        criteria.add(Restrictions.eq("container.containerId", container.getId()))
                    .add(Restrictions.eq("wellRow", wellRow))
                    .add(Restrictions.eq("wellColumn", wellColumn));

        return pLocationFactory((Location)criteria.uniqueResult());
    }


    @Override
    public boolean isLocationOccupied(PLocation pLocationInquiry) {
        Location location = locationHome.findById(pLocationInquiry.getId());

        // A clone counts as occupying the well here, even though pLocationFactory does not copy
        // clones and getContents does not report them.
        return (location.getSequence()!=null ||
                location.getClone()!=null ||
                location.getSpecimenReplicate()!=null ||
                location.getSample()!=null ||
                location.getPcrPrimer()!=null ||
                location.getMixedSpecimen()!=null);
    }

    @Override
    public String getContents(PLocation pLocationInquiry) {
        // Priority differs from the add and update methods: specimen replicate first and sequence
        // last. A location with no known content gives the literal "empty".
        if (pLocationInquiry.getSpecimenReplicate() != null) {
            return pLocationInquiry.getSpecimenReplicate().getName();
        } else if (pLocationInquiry.getMixedSpecimen() != null) {
            return pLocationInquiry.getMixedSpecimen().getMixedSpecimenNumber();
        } else if (pLocationInquiry.getSample() != null) {
            return pLocationInquiry.getSample().getName();
        } else if (pLocationInquiry.getPcrPrimer() != null) {
            return pLocationInquiry.getPcrPrimer().getName();
        } else if (pLocationInquiry.getSequence() != null) {
            return pLocationInquiry.getSequence().getName();
        }
        return "empty";
    }

    @Override
    public void removeLocation(PLocation pLocation) {
        // The location is deleted without unlinking its contents or its container; deleteLocation
        // does that first.
        locationHome.delete(locationHome.findById(pLocation.getId()));
    }
    @Override
    public void deleteLocation(PLocation pLocation) {
        
        // Only the first non-null content is cleared, checked in this order: sequence, specimen
        // replicate, sample, PCR primer, mixed specimen. A clone link is left as it is. Nothing
        // happens if no location has this id.
        Location location = locationHome.findById(pLocation.getId());
        if (location != null) {
            Container container = location.getContainer();
            // The location is taken out of its container's collection and the container is saved
            // before the location is changed and deleted.
            container.getLocations().remove(location);
            containerHome.persist(container);
            if (location.getSequence() != null) {
                location.setSequence(null);
            }
            else if (location.getSpecimenReplicate() != null) {
                location.setSpecimenReplicate(null);
            }
            else if (location.getSample() != null) {
                location.setSample(null);
            }
            else if (location.getPcrPrimer() != null) {
                location.setPcrPrimer(null);
            }
            else if (location.getMixedSpecimen() != null) {
                location.setMixedSpecimen(null);
            }
            locationHome.persist(location);

            // The delete looks the location up again by id through removeLocation.
            removeLocation(pLocation);
        }
    }

    /**
     * Adds a location
     * @param wellColumn Well column of the new location
     * @param wellRow Well row of the new location
     * @param dateMoved Not used
     * @param container Container of the new location
     * @return The persisted location
     */
    @Override
    public PLocation addLocation(
            Integer wellColumn, String wellRow,
            Timestamp dateMoved, PContainer container
            ) {
        Location location = new Location();
        location.setWellColumn(wellColumn);
        location.setWellRow(wellRow);
        // The container is looked up by id, so the PContainer only needs its id set. dateMoved is
        // not stored.
        location.setContainer(containerHome.findById(container.getId()));
        locationHome.persist(location);

        return pLocationFactory(location);
    }

    @Override
    public Location addLocation(PLocation pLocation) {
        Location location = new Location();
        location.setWellColumn(pLocation.getWellColumn());
        location.setWellRow(pLocation.getWellRow());
        if (pLocation.getContainer() != null) {
            location.setContainer(containerHome.findById(pLocation.getContainer().getId()));
            // Coordinates are only checked when a container is given; with no container, a new
            // unsaved Container is attached instead.
            if (!hasValidCoordinates(location)) {
                throw new IllegalArgumentException("Invalid coordinates given.");
            }
        } else {
            location.setContainer(new Container());
        }

        // Only one content is stored, chosen in this order: sequence, specimen replicate, sample,
        // PCR primer, mixed specimen. Any later ones in pLocation are ignored.
        if (pLocation.getSequence() != null) {
            location.setSequence(sequenceHome.findById(pLocation.getSequence().getId()));
        } else if (pLocation.getSpecimenReplicate() != null) {
            location.setSpecimenReplicate(
                    specimenReplicateHome.findById(pLocation.getSpecimenReplicate().getId()));
        } else if (pLocation.getSample() != null) {
            location.setSample(sampleHome.findById(pLocation.getSample().getId()));
        } else if (pLocation.getPcrPrimer() != null) {
            location.setPcrPrimer(pcrPrimerHome.findById(pLocation.getPcrPrimer().getId()));
        } else if (pLocation.getMixedSpecimen() != null) {
            location.setMixedSpecimen(
                    mixedSpecimenHome.findById(pLocation.getMixedSpecimen().getId()));
        } else {
            // only here just in case, but all contents *should* be null already if
            // we got here!
            location.setSequence(null);
            location.setSpecimenReplicate(null);
            location.setSample(null);
            location.setPcrPrimer(null);
            location.setMixedSpecimen(null);
        }

        locationHome.persist(location);

        return location;
    }

    @Override
    public PLocation addPLocation(PLocation pLocation) {
        return pLocationFactory(addLocation(pLocation));
    }

    /**
     * Updates location in database to match pLocation's values.
     * @param pLocation
     * @return The updated location, or null if pLocation is null
     */
    @Override
    public Location updateLocation(PLocation pLocation) {
        if (pLocation == null) {
            return null;
        }
        Location location = locationHome.findById(pLocation.getId());
        location.setWellColumn(pLocation.getWellColumn());
        location.setWellRow(pLocation.getWellRow());

        // A container is required here; a null container in pLocation throws.
        location.setContainer(containerHome.findById(pLocation.getContainer().getId()));

        // Only the first content found, in the same order as addLocation, is assigned. Contents
        // already on the stored location are not cleared, so the location can end up holding more
        // than one kind.
        if (pLocation.getSequence() != null) {
            location.setSequence(sequenceHome.findById(pLocation.getSequence().getId()));
        } else if (pLocation.getSpecimenReplicate() != null) {
            location.setSpecimenReplicate(
                    specimenReplicateHome.findById(pLocation.getSpecimenReplicate().getId()));
        } else if (pLocation.getSample() != null) {
            location.setSample(sampleHome.findById(pLocation.getSample().getId()));
        } else if (pLocation.getPcrPrimer() != null) {
            location.setPcrPrimer(pcrPrimerHome.findById(pLocation.getPcrPrimer().getId()));
        } else if (pLocation.getMixedSpecimen() != null) {
            location.setMixedSpecimen(
                    mixedSpecimenHome.findById(pLocation.getMixedSpecimen().getId()));
        } else {
            // only here just in case, but all contents *should* be null already if
            // we got here!
            location.setSequence(null);
            location.setSpecimenReplicate(null);
            location.setSample(null);
            location.setPcrPrimer(null);
            location.setMixedSpecimen(null);
        }
        LOGGER.debug(" ** Updating Location. Date to be updated: " + location.getLastModified() +
                " PLocation (new) date: " + pLocation.getLastModified());
        // keep the last modified date given by the client
        location.setLastModified(pLocation.getLastModified());
        // attachDirty saves the detached state as given, including the client's lastModified
        // value.
        locationHome.attachDirty(location);

        return location;
    }

    /**
     * Add a contents to a container
     * @param location Contents to add to container
     * @param container Container to add contents to
     */
    @Override
    public void addLocationToContainer(Location location, Container container) {
        // A location already in the container's collection is not added again, and the container
        // is only saved when something was added.
        if (!container.getLocations().contains(location)) {
            container.getLocations().add(location);
            containerHome.persist(container);
        }
    }

    /**
     * Ensure that a given location exists in its container. That means
     * that the row and column number could exist within the container.
     * @param location Location to be evaluated for row and column
     * @return Whether or not location's row and column are inside of the size
     * of its container
     */
    @Override
    public boolean hasValidCoordinates(Location location) {
        
        // Checks run in this order: nulls, character pattern, column at least 1, then the
        // container's size. A negative column fails the digits-only pattern before it reaches the
        // "less than 1" check. Zero passes the pattern and is rejected by that check.
        if (location.getWellColumn() == null || location.getWellRow() == null) {
            LOGGER.error("Null well column and/or row given.");
            return false;
        }
        
        // the column must be digits only and the row letters only
        if ( (!Pattern.matches("[\\d]*",location.getWellColumn().toString())) ||
                (!Pattern.matches("[a-zA-Z]*", location.getWellRow())) ) {
            LOGGER.error("Incorrect well column/row lettering pattern given.");
            return false;
        }

        if (location.getWellColumn() <= 0) {
            LOGGER.error("Well column given is less than 1");
            return false;
        }
        
        // Both bounds are inclusive. Example: in a container type with 12 columns and 8 rows,
        // column 12 is accepted and 13 is rejected; the row letter is turned into a number with
        // SeqDBUtils.getRowKey before it is compared with 8.
        if (location.getContainer().getContainerType().getNumberOfColumns() >=
                location.getWellColumn() &&
                location.getContainer().getContainerType().getNumberOfRows() >=
                SeqDBUtils.getRowKey(location.getWellRow())
                ) {
            return true;
        } else {
            LOGGER.error("Column or row number given exceeds total " +
                    "number of columns or rows respectively.");
            return false;
        }
    }

    /**
     * Get the next open spot in the container
     * @param container Container to search
     * @param wellColumn Column to start the search at
     * @param wellRow Row to start the search at
     * @return PLocation of the open spot, or null if none was found
     */
    public PLocation getNextOpenLocation(PContainer container,
            Integer wellColumn, String wellRow) {

        ProjectionList projList = Projections.projectionList();
        projList.add(Projections.groupProperty("wellRow"));
        projList.add(Projections.groupProperty("wellColumn"));

        Criteria c = locationHome.createCriteria();
        c.setProjection(projList);
        c.add(Restrictions.eq("container.containerId", container.getId()));

        // Each result row is an Object[] in projection order, so index 0 is wellRow and index 1 is
        // wellColumn. Grouping by both returns each occupied well once, even when several
        // locations share it.
        List<Object[]> results = c.list();
        LOGGER.debug("Found " + results.size() + " results for container #" + container.getId());

        // TODO: refactor this code which has two nearly identical for loops
        if (container.getFillByRow()) {
            // search by row. loop over rows, and within each row loop over columns
            int curRow = SeqDBUtils.getRowKey(wellRow);
            for (; curRow <= container.getContainerType().getNumberOfRows(); curRow++) {
                // only the starting row begins at the given column; later rows begin at column 1
                int curCol = curRow == SeqDBUtils.getRowKey(wellRow) ? wellColumn : 1;
                // curCol only advances when the well is taken; a free well returns right away, so
                // the loop always ends.
                for (; curCol <= container.getContainerType().getNumberOfColumns(); ) {
                    boolean canUse = true;
                    for (Object[] rowcol : results) {
                        // looks through results and determines whether current row/col combination is free
                        if (rowcol[0].equals(SeqDBUtils.getRowLetter(curRow)) &&
                                rowcol[1].equals(curCol)) {
                             canUse = false;
                        }
                    }
                    if (canUse) {
                        // The returned PLocation has no id and is not persisted; it only names a
                        // free well for the caller to use.
                        PLocation newLocation = new PLocation();
                        newLocation.setContainer(container);
                        newLocation.setWellColumn(curCol);
                        newLocation.setWellRow(SeqDBUtils.getRowLetter(curRow));
                        return newLocation;
                    } else {
                        curCol++;
                    }
                }
            }

        } else {
            // search by column. loop over columns, and within each column loop over rows
            int curCol = wellColumn;
            for (; curCol <= container.getContainerType().getNumberOfColumns(); curCol++) {
                // only the starting column begins at the given row; later columns begin at row A
                int curRow = curCol == wellColumn ? SeqDBUtils.getRowKey(wellRow) : 1;
                for (; curRow <= container.getContainerType().getNumberOfRows(); ) {
                    boolean canUse = true;
                    for (Object[] rowcol : results) {
                        // looks through results and determines whether current row/col combination is free
                        if (rowcol[0].equals(SeqDBUtils.getRowLetter(curRow)) &&
                                rowcol[1].equals(curCol)) {
                             canUse = false;
                        }
                    }
                    if (canUse) {
                        PLocation newLocation = new PLocation();
                        newLocation.setContainer(container);
                        newLocation.setWellColumn(curCol);
                        newLocation.setWellRow(SeqDBUtils.getRowLetter(curRow));
                        return newLocation;
                    } else {
                        curRow++;
                    }
                }
            }
        }

        // Null is also returned when the starting row or column is already past the container's
        // size.
        return null;    // no open location was found.
    }

    /**
     * Starts search for open location in well 1A
     * @param container Container where open location should be found
     * @return PLocation of open spot or null if none lie by starting point.
     */
    @Override
    public PLocation getNextOpenLocation(PContainer container) {
        // Rows are given as letters, so the search starts at column 1, row "A".
        return getNextOpenLocation(container, 1, "A");
    }
}
