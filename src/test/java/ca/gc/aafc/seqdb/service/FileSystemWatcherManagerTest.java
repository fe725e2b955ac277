package ca.gc.aafc.seqdb.service;

import static ca.gc.aafc.seqdb.TestRows.freshSession;
import static ca.gc.aafc.seqdb.TestRows.save;
import static ca.gc.aafc.seqdb.TestRows.unique;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import ca.gc.aafc.seqdb.entities.FileSystemWatcherEntry;
import ca.gc.aafc.seqdb.presentation.PFileSystemWatcherEntry;

import java.util.Arrays;

import org.hibernate.Session;
import org.junit.Test;

public class FileSystemWatcherManagerTest {

    @Test
    public void aStoredEntryBecomesAPresentationObjectWithAllItsValues() {
        new FileSystemWatcherManager();
        FileSystemWatcherEntry entry = new FileSystemWatcherEntry();
        // The unique path lets reruns pass. recursive is true and autoLink is false, so swapped
        // boolean fields would fail the comparison.
        entry.setPath(unique("/data/runs/"));
        entry.setRecursive(true);
        entry.setFileNameFilter("*.ab1");
        entry.setEntityType("Fragment");
        entry.setAutoLink(false);
        entry.setAutoLinkingRegex("^(\\w+)_");
        entry.setFieldToLink("name");
        save(entry);
        try (Session session = freshSession()) {
            // The entry is read through a fresh session, so the factory gets the stored values and
            // not the object set up here.
            PFileSystemWatcherEntry read = FileSystemWatcherManager.pFileSystemWatcherEntryFactory(
                    session.get(FileSystemWatcherEntry.class, entry.getFileSystemWatcherEntryId()));
            assertEquals(Arrays.asList(entry.getFileSystemWatcherEntryId(), entry.getPath(), true,
                    "*.ab1", "Fragment", false, "^(\\w+)_", "name"), Arrays.asList(read.getId(),
                    read.getPath(), read.getRecursive(), read.getFileNameFilter(),
                    read.getEntityType(), read.getAutoLink(), read.getAutoLinkingRegex(),
                    read.getFieldToLink()));
        }
        // Null in, null out.
        assertNull(FileSystemWatcherManager.pFileSystemWatcherEntryFactory(null));
    }
}
