package ca.gc.aafc.seqdb.service;

import ca.gc.aafc.seqdb.entities.EntityHome;
import ca.gc.aafc.seqdb.entities.FileSystemWatcherEntry;
import ca.gc.aafc.seqdb.interfaces.FileSystemWatcherManagementI;
import ca.gc.aafc.seqdb.presentation.PFileSystemWatcherEntry;

import org.hibernate.SessionFactory;

/**
 * Class to handle basic CRUD operations for files system watchers on the
 * persistent File System Watcher table
 */
public class FileSystemWatcherManager extends SequenceDBManager
        implements FileSystemWatcherManagementI {

    private EntityHome<FileSystemWatcherEntry> entityHome;

    /**
     * Using this constructor will result in automatically attempting to
     * connect to default data store
     */
    public FileSystemWatcherManager() {
        // Delegates with true, so the no-argument form connects to the default data store at
        // construction.
        this(true);
    }

    /**
     * Use this constructor to prevent automatically connecting to the
     * default data store.
     *
     * @param init boolean for whether or not to connect to the default
     * data store This is useful when we wish to set the session factory
     * manually. Use the setSessionFactory method to do this.
     */
    public FileSystemWatcherManager(boolean init) {
        // With init false, entityHome stays null until setSessionFactory is called, so nothing
        // that reaches the store may run before then.
        if (init) {
            init();
        }
    }

    /**
     * Connect to the data store
     */
    private void init() {
        setSessionFactory(createOrGetSessionFactory());
    }

    /**
     * Set the session factory
     *
     * @param sessionFactory session factory
     */
    public void setSessionFactory(SessionFactory sessionFactory) {
        // fact must be assigned before createHomeObject, because the new home takes its session
        // factory from fact.
        fact = sessionFactory;
        createHomeObject();
    }

    /**
     * Create the necessary Home objects
     */
    private void createHomeObject() {
        // Every setSessionFactory call builds a fresh home bound to the new factory, replacing the
        // previous one.
        entityHome = new EntityHome<>(new FileSystemWatcherEntry(), false);
        entityHome.setSessionFactory(fact);

    }

    @Override
    protected Class getBaseClass() {
        return FileSystemWatcherEntry.class;
    }

    /**
     * Build PFileSystemWatcherEntry object from a FileSystemWatcherEntry
     * object.
     *
     * @param fileSystemWatcherEntry data store object
     * @return new presentation object
     */
    public static PFileSystemWatcherEntry pFileSystemWatcherEntryFactory(FileSystemWatcherEntry fileSystemWatcherEntry) {
        // A null entry yields null rather than an empty presentation object.
        PFileSystemWatcherEntry pFileSystemWatcherEntry = null;

        if (fileSystemWatcherEntry != null) {
            pFileSystemWatcherEntry = new PFileSystemWatcherEntry(fileSystemWatcherEntry.getFileSystemWatcherEntryId(),
                    fileSystemWatcherEntry.getPath(),
                    fileSystemWatcherEntry.getRecursive(),
                    fileSystemWatcherEntry.getFileNameFilter(),
                    fileSystemWatcherEntry.getEntityType(),
                    fileSystemWatcherEntry.getAutoLink(),
                    fileSystemWatcherEntry.getAutoLinkingRegex(),
                    fileSystemWatcherEntry.getFieldToLink());
        }
        return pFileSystemWatcherEntry;
    }

}
