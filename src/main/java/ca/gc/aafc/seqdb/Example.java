/*
 * Runs a fixed sequence of calls against the default data store and prints each outcome to
 * standard output. The container type is stored first, then the container that points at it, and
 * only then does the example place wells and ask for the next open one. Later steps read back what
 * earlier ones wrote, so the order of the calls matters. Any exception other than the one the try
 * block expects ends main early, and the session factory is then left open.
 */
package ca.gc.aafc.seqdb;

import ca.gc.aafc.seqdb.entities.Container;
import ca.gc.aafc.seqdb.entities.ContainerType;
import ca.gc.aafc.seqdb.entities.EntityHome;
import ca.gc.aafc.seqdb.filters.FilterException;
import ca.gc.aafc.seqdb.filters.FilterUnit;
import ca.gc.aafc.seqdb.presentation.PContainer;
import ca.gc.aafc.seqdb.presentation.PFragment;
import ca.gc.aafc.seqdb.presentation.PLocation;
import ca.gc.aafc.seqdb.service.ContainerManager;
import ca.gc.aafc.seqdb.service.FragmentManager;
import ca.gc.aafc.seqdb.service.LocationManager;
import ca.gc.aafc.seqdb.service.SequenceDBManager;

import java.util.List;

/**
 * A caller's part, in short: fills two wells of a new 8x12 plate, asks for the next open well,
 * is refused a well outside the plate, then adds fragments and finds them again.
 */
public final class Example {

    /**
     * The private constructor means the class is never instantiated; only the static main is used.
     */
    private Example() {
    }

    /**
     * FilterException, which the filtered fragment count may raise, is passed out of main rather
     * than handled.
     */
    public static void main(String[] args) throws FilterException {
        LocationManager locationManager = new LocationManager();
        FragmentManager fragmentManager = new FragmentManager();

        ContainerType plate = new ContainerType();
        plate.setNumberOfRows(8);
        plate.setNumberOfColumns(12);
        // The container's link to its type has no cascade, so the type must already be stored
        // before the container that refers to it is written.
        new EntityHome<>(plate, true).persist(plate);
        Container container = new Container();
        container.setFillByRow(true);
        container.setContainerType(plate);
        new EntityHome<>(container, true).persist(container);
        // The managers below take this presentation form of the stored container, not the entity
        // itself.
        PContainer pContainer = ContainerManager.pContainerFactory(container, false);

        locationManager.addLocation(1, "A", null, pContainer);
        locationManager.addLocation(2, "A", null, pContainer);
        // The printout joins the row letter and the column number, so a well in row A, column 3
        // prints as A3.
        PLocation next = locationManager.getNextOpenLocation(pContainer);
        System.out.println("Next open well: " + next.getWellRow() + next.getWellColumn());

        PLocation outside = new PLocation();
        outside.setContainer(pContainer);
        outside.setWellRow("I");
        outside.setWellColumn(1);
        try {
            locationManager.addLocation(outside);
        } catch (IllegalArgumentException e) {
            System.out.println("Well I1 refused: " + e.getMessage());
        }

        // The millisecond prefix keeps this run's fragment names apart from those written by
        // earlier runs, because the count and the lookup below search by name.
        String run = "run" + System.currentTimeMillis() + "-";
        // Three fragments are stored, for example named run…-ITS with file run…-ITS.ab1 in /runs.
        for (String marker : List.of("ITS", "COI", "LSU")) {
            fragmentManager.addPFragment(new PFragment(null, run + marker, run + marker + ".ab1",
                    "/runs", null, null, "pass", null, null, null, null, null, null, null, null,
                    null));
        }
        System.out.println("Fragments named " + run + "*: "
                + fragmentManager.getPFragmentCount(List.of(new FilterUnit("name", run))));
        // If the lookup finds the fragment, this prints the file name built in the loop, which is
        // the run prefix followed by COI.ab1.
        System.out.println("Found by name: "
                + fragmentManager.getFragmentByName(run + "COI").getFileName());
        // Closes the factory returned by the same call the homes above connected through.
        SequenceDBManager.createOrGetSessionFactory().close();
    }
}
