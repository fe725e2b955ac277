package ca.gc.aafc.seqdb.interfaces;

/**
 * Management of containers.
 */
public interface ContainerManagementI {
}
