package ca.gc.aafc.seqdb.service;

import static ca.gc.aafc.seqdb.TestRows.freshSession;
import static ca.gc.aafc.seqdb.TestRows.save;
import static ca.gc.aafc.seqdb.TestRows.unique;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import ca.gc.aafc.seqdb.SeqDBUtils;
import ca.gc.aafc.seqdb.entities.Clone;
import ca.gc.aafc.seqdb.entities.Container;
import ca.gc.aafc.seqdb.entities.ContainerType;
import ca.gc.aafc.seqdb.entities.Location;
import ca.gc.aafc.seqdb.entities.MixedSpecimen;
import ca.gc.aafc.seqdb.entities.PcrPrimer;
import ca.gc.aafc.seqdb.entities.Sample;
import ca.gc.aafc.seqdb.entities.Sequence;
import ca.gc.aafc.seqdb.entities.Specimen;
import ca.gc.aafc.seqdb.entities.SpecimenReplicate;
import ca.gc.aafc.seqdb.presentation.PContainer;
import ca.gc.aafc.seqdb.presentation.PLocation;
import ca.gc.aafc.seqdb.presentation.PMixedSpecimen;
import ca.gc.aafc.seqdb.presentation.PPcrPrimer;
import ca.gc.aafc.seqdb.presentation.PSample;
import ca.gc.aafc.seqdb.presentation.PSequence;
import ca.gc.aafc.seqdb.presentation.PSpecimenReplicate;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import org.hibernate.Session;
import org.junit.Test;

public class LocationManagerTest {

    private final LocationManager manager = new LocationManager();
    /**
     * The plate has 8 rows by 12 columns, A1 to H12. hasValidCoordinates and getNextOpenLocation
     * test against this size.
     */
    private final ContainerType plate = new ContainerType();
    private final Sequence sequence = new Sequence();
    private final SpecimenReplicate replicate = new SpecimenReplicate();
    private final Sample sample = new Sample();
    private final PcrPrimer primer = new PcrPrimer();
    private final MixedSpecimen mixedSpecimen = new MixedSpecimen();

    /**
     * The contents are saved with unique names for each test instance, so reruns on the same
     * database pass.
     */
    public LocationManagerTest() {
        plate.setNumberOfRows(8);
        plate.setNumberOfColumns(12);
        save(plate);
        sequence.setName(unique("seq"));
        replicate.setName(unique("rep"));
        replicate.setSpecimen(save(new Specimen()));
        // The specimen and parent are set so that readGivesContainerAndContentsOrIdsOnly can check
        // both.
        replicate.setParent(save(new SpecimenReplicate()));
        sample.setName(unique("sample"));
        primer.setName(unique("primer"));
        mixedSpecimen.setMixedSpecimenNumber(unique("mix"));
        Arrays.asList(sequence, replicate, sample, primer, mixedSpecimen).forEach(content -> save(content));
    }

    private Container container(boolean fillByRow) {
        Container container = new Container();
        container.setFillByRow(fillByRow);
        container.setContainerType(plate);
        return save(container);
    }

    private PContainer pContainer(boolean fillByRow) {
        return ContainerManager.pContainerFactory(container(fillByRow), false);
    }

    private static PLocation well(PContainer container, String row, Integer column) {
        PLocation location = new PLocation();
        location.setContainer(container);
        location.setWellRow(row);
        location.setWellColumn(column);
        return location;
    }

    /**
     * A well that names every kind of content: sequence, replicate, sample, primer, mixed specimen.
     */
    private PLocation wellWithEveryContent(PContainer container, String row, int column) {
        PLocation location = well(container, row, column);
        location.setSequence(new PSequence());
        location.getSequence().setId(sequence.getSequenceId());
        location.setSpecimenReplicate(new PSpecimenReplicate());
        location.getSpecimenReplicate().setId(replicate.getSpecimenReplicateId());
        location.setSample(new PSample());
        location.getSample().setId(sample.getSampleId());
        location.setPcrPrimer(new PPcrPrimer());
        location.getPcrPrimer().setId(primer.getPcrPrimerId());
        location.setMixedSpecimen(new PMixedSpecimen());
        location.getMixedSpecimen().setId(mixedSpecimen.getMixedSpecimenId());
        return location;
    }

    /**
     * The names of what the stored row holds, read back in a Session of its own.
     */
    private static List<String> storedContents(Integer locationId) {
        try (Session session = freshSession()) {
            Location location = session.get(Location.class, locationId);
            return Arrays.asList(
                    location.getSequence() == null ? null : location.getSequence().getName(),
                    location.getSpecimenReplicate() == null ? null : location.getSpecimenReplicate().getName(),
                    location.getSample() == null ? null : location.getSample().getName(),
                    location.getPcrPrimer() == null ? null : location.getPcrPrimer().getName(),
                    location.getMixedSpecimen() == null ? null
                            : location.getMixedSpecimen().getMixedSpecimenNumber())
                    .stream().filter(Objects::nonNull).collect(Collectors.toList());
        }
    }

    /**
     * Adds one location for each kind of content in row A, dropping the first content named each
     * time, so the location in column k holds the k-th kind.
     */
    private List<PLocation> addOneOfEachContent(PContainer container) {
        PLocation given = wellWithEveryContent(container, "A", 1);
        List<PLocation> added = new ArrayList<>();
        for (int column = 1; column <= 5; column++) {
            given.setWellColumn(column);
            added.add(manager.addPLocation(given));
            // The drops must follow the manager's order: sequence, replicate, sample, primer,
            // mixed specimen.
            if (given.getSequence() != null) {
                given.setSequence(null);
            } else if (given.getSpecimenReplicate() != null) {
                given.setSpecimenReplicate(null);
            } else if (given.getSample() != null) {
                given.setSample(null);
            } else {
                given.setPcrPrimer(null);
            }
        }
        return added;
    }

    @Test
    public void addStoresOnlyTheFirstContentAndRefusesWellsOutside() {
        PContainer container = pContainer(true);
        PLocation plain = manager.addLocation(5, "C", null, container);
        assertEquals(container.getId(), plain.getContainer().getId());
        // A location with no content stores no content links.
        assertEquals(List.of(), storedContents(plain.getId()));

        List<PLocation> added = addOneOfEachContent(container);
        List<String> names = List.of(sequence.getName(), replicate.getName(), sample.getName(),
                primer.getName(), mixedSpecimen.getMixedSpecimenNumber());
        for (int kind = 0; kind < names.size(); kind++) {
            assertEquals(List.of(names.get(kind)), storedContents(added.get(kind).getId()));
        }
        // getLocation on a location with no id stores a new row, again keeping only the first
        // content.
        Location withoutId = manager.getLocation(wellWithEveryContent(container, "B", 1));
        assertEquals(List.of(sequence.getName()), storedContents(withoutId.getLocationId()));

        for (PLocation outside : List.of(well(container, "A", 13), well(container, "I", 1))) {
            try {
                manager.addLocation(outside);
                fail("a well outside the container was added");
            } catch (IllegalArgumentException e) {
                assertEquals("Invalid coordinates given.", e.getMessage());
            }
            // A refused well must leave no row behind.
            assertNull(manager.getLocationByExample(container, outside.getWellColumn(),
                    outside.getWellRow()));
        }
    }

    @Test
    public void readGivesContainerAndContentsOrIdsOnly() {
        PContainer container = pContainer(false);
        PLocation given = wellWithEveryContent(container, "B", 2);
        given.setSequence(null);
        // Dropping the sequence makes the replicate the stored content, so the read can show its
        // specimen and parent.
        PLocation read = manager.getPLocationByID(manager.addPLocation(given).getId());

        assertFalse(read.getContainer().getFillByRow());
        assertEquals(Integer.valueOf(8), read.getContainer().getContainerType().getNumberOfRows());
        assertEquals(Integer.valueOf(12), read.getContainer().getContainerType().getNumberOfColumns());
        PSpecimenReplicate readReplicate = read.getSpecimenReplicate();
        assertEquals(replicate.getName(), readReplicate.getName());
        assertEquals(replicate.getSpecimen().getSpecimenId(), readReplicate.getSpecimen().getId());
        assertEquals(replicate.getParent().getSpecimenReplicateId(), readReplicate.getParent().getId());

        // getLocationByExample takes the column before the row.
        assertEquals(read.getId(), manager.getLocationByExample(container, 2, "B").getId());
        assertNull(manager.getLocationByExample(container, 3, "B"));

        // The shallow factory gives ids only: no container type and no contents.
        PLocation shallow = LocationManager.pLocationShallowFactory(manager.getLocation(read));
        assertEquals(read.getId(), shallow.getId());
        assertEquals(container.getId(), shallow.getContainer().getId());
        assertNull(shallow.getContainer().getContainerType());
        assertNull(shallow.getSpecimenReplicate());
    }

    @Test
    public void updateMovesALocationAndGivesItContent() {
        PLocation location = manager.addLocation(1, "A", null, pContainer(true));
        PContainer other = pContainer(false);
        PLocation moved = well(other, "D", 7);
        moved.setId(location.getId());
        moved.setLastModified(location.getLastModified());
        moved.setSample(new PSample());
        moved.getSample().setId(sample.getSampleId());

        manager.updateLocation(moved);
        try (Session session = freshSession()) {
            Location stored = session.get(Location.class, location.getId());
            assertEquals(other.getId(), stored.getContainer().getContainerId());
            assertEquals("D", stored.getWellRow());
            assertEquals(Integer.valueOf(7), stored.getWellColumn());
            assertEquals(sample.getName(), stored.getSample().getName());
        }
        assertNull(manager.updateLocation(null));
    }

    @Test
    public void anyContentOccupiesAWellAndContentsNameTheFirst() {
        PContainer container = pContainer(true);
        for (PLocation location : addOneOfEachContent(container)) {
            assertTrue(manager.isLocationOccupied(location));
        }
        // This stores a new row at B1. A clone alone marks the well occupied, although the clone
        // is not one of the five kinds getContents names.
        Location withClone = manager.getLocation(well(container, "B", 1));
        withClone.setClone(save(new Clone(unique("clone"), null, null, null, null, null)));
        manager.getLocationHome().attachDirty(withClone);
        assertTrue(manager.isLocationOccupied(LocationManager.pLocationShallowFactory(withClone)));
        // A location with no content is not occupied.
        assertFalse(manager.isLocationOccupied(manager.addLocation(2, "B", null, container)));

        Location holdsAll = new Location();
        holdsAll.setSequence(sequence);
        holdsAll.setSpecimenReplicate(replicate);
        holdsAll.setSample(sample);
        holdsAll.setPcrPrimer(primer);
        holdsAll.setMixedSpecimen(mixedSpecimen);
        // getContents names the replicate first, then the mixed specimen, sample, primer and
        // sequence. This order differs from the one addPLocation uses to keep a content.
        PLocation all = LocationManager.pLocationFactory(holdsAll);
        assertEquals(replicate.getName(), manager.getContents(all));
        all.setSpecimenReplicate(null);
        assertEquals(mixedSpecimen.getMixedSpecimenNumber(), manager.getContents(all));
        all.setMixedSpecimen(null);
        assertEquals(sample.getName(), manager.getContents(all));
        all.setSample(null);
        assertEquals(primer.getName(), manager.getContents(all));
        all.setPcrPrimer(null);
        assertEquals(sequence.getName(), manager.getContents(all));
        all.setSequence(null);
        // With no content, getContents gives "empty".
        assertEquals("empty", manager.getContents(all));
    }

    @Test
    public void deleteRemovesOnlyTheLocationRow() {
        Container container = container(true);
        PContainer pContainer = ContainerManager.pContainerFactory(container, false);
        PLocation deleted = manager.addPLocation(wellWithEveryContent(pContainer, "A", 1));
        // deleteLocation and removeLocation both remove only the location row; its container and
        // contents stay.
        manager.deleteLocation(deleted);
        PLocation removed = manager.addLocation(2, "A", null, pContainer);
        manager.removeLocation(removed);
        try (Session session = freshSession()) {
            assertNull(session.get(Location.class, deleted.getId()));
            assertNull(session.get(Location.class, removed.getId()));
            assertNotNull(session.get(Container.class, container.getContainerId()));
            assertNotNull(session.get(Sequence.class, sequence.getSequenceId()));
        }
    }

    @Test
    public void aLocationIsAddedToItsContainerOnce() {
        Container container = container(true);
        Location location = manager.addLocation(
                well(ContainerManager.pContainerFactory(container, false), "A", 1));
        manager.addLocationToContainer(location, container);
        // The second call must not add the location again. The count below compares by identity.
        manager.addLocationToContainer(location, container);
        assertEquals(1, container.getLocations().stream().filter(held -> held == location).count());
    }

    @Test
    public void coordinatesMustLieInsideTheContainer() {
        Location location = new Location();
        location.setContainer(new Container());
        location.getContainer().setContainerType(plate);
        // Lower case "h" is accepted. A null row or column, a row like "A1", a column of 0 or
        // below, and anything past H12 are refused.
        Object[][] cases = {{"H", 12, true}, {"h", 12, true}, {"A", 1, true}, {null, 1, false},
            {"A", null, false}, {"A1", 1, false}, {"A", -1, false}, {"A", 0, false},
            {"A", 13, false}, {"I", 1, false}};
        for (Object[] given : cases) {
            location.setWellRow((String) given[0]);
            location.setWellColumn((Integer) given[1]);
            assertEquals(given[0] + "" + given[1], given[2], manager.hasValidCoordinates(location));
        }
    }

    @Test
    public void nextOpenWellFollowsTheFillOrder() {
        PContainer byRow = pContainer(true);
        manager.addLocation(1, "A", null, byRow);
        manager.addLocation(2, "A", null, byRow);
        // Filling by row walks along row A: with A1 and A2 taken, the next well is A3.
        PLocation next = manager.getNextOpenLocation(byRow);
        assertEquals("A3", next.getWellRow() + next.getWellColumn());

        PContainer byColumn = pContainer(false);
        manager.addLocation(1, "A", null, byColumn);
        manager.addLocation(1, "B", null, byColumn);
        // Filling by column walks down column 1: with A1 and B1 taken, the next well is C1.
        next = manager.getNextOpenLocation(byColumn);
        assertEquals("C1", next.getWellRow() + next.getWellColumn());

        Container full = container(true);
        List<Location> wells = new ArrayList<>();
        // This fills all 96 wells, so the container has no open well left and the next open
        // location is null.
        for (int row = 1; row <= 8; row++) {
            for (int column = 1; column <= 12; column++) {
                Location location = new Location();
                location.setContainer(full);
                location.setWellRow(SeqDBUtils.getRowLetter(row));
                location.setWellColumn(column);
                wells.add(location);
            }
        }
        manager.getLocationHome().persistBatch(wells);
        assertNull(manager.getNextOpenLocation(ContainerManager.pContainerFactory(full, false)));
    }
}
