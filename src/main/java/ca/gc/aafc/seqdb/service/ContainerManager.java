/*
 * Binds the generic manager base to the Container entity and converts a Container into a
 * PContainer, copying the id, the fill direction and, when present, the type's column and row
 * counts. Locations are converted only on request, each through
 * LocationManager.pLocationShallowFactory.
 */
package ca.gc.aafc.seqdb.service;

import ca.gc.aafc.seqdb.entities.Container;
import ca.gc.aafc.seqdb.interfaces.ContainerManagementI;
import ca.gc.aafc.seqdb.presentation.PContainer;
import ca.gc.aafc.seqdb.presentation.PContainerType;

import java.util.stream.Collectors;

/**
 * Manager of containers.
 */
public class ContainerManager extends SequenceDBManager implements ContainerManagementI {

    @Override
    protected Class getBaseClass() {
        return Container.class;
    }

    /**
     * Null in, null out. The locations are copied, each through
     * LocationManager.pLocationShallowFactory, only when withLocations is true.
     */
    public static PContainer pContainerFactory(Container container, boolean withLocations) {
        if (container == null) {
            return null;
        }
        PContainer pContainer = new PContainer();
        pContainer.setId(container.getContainerId());
        pContainer.setFillByRow(container.getFillByRow());
        // Without a type, the PContainer keeps a null containerType rather than a type object with
        // null counts.
        if (container.getContainerType() != null) {
            PContainerType containerType = new PContainerType();
            containerType.setNumberOfColumns(container.getContainerType().getNumberOfColumns());
            containerType.setNumberOfRows(container.getContainerType().getNumberOfRows());
            pContainer.setContainerType(containerType);
        }
        if (withLocations) {
            // An empty location collection gives an empty list, while withLocations false leaves
            // the field null, so callers can tell the two cases apart.
            pContainer.setLocations(container.getLocations().stream()
                    .map(LocationManager::pLocationShallowFactory).collect(Collectors.toList()));
        }
        return pContainer;
    }
}
