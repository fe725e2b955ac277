package ca.gc.aafc.seqdb.interfaces;

/**
 * Management of file system watcher entries.
 */
public interface FileSystemWatcherManagementI {
}
