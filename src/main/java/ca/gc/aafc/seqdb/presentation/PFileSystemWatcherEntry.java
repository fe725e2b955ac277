/*
 * Holds one file system watcher entry as eight values set once through the constructor: id, path,
 * recursive flag, file name filter, entity type, auto-link flag, auto-linking regex and field to
 * link. There are no setters, so changing an entry means building a new object; the Boolean flags
 * are boxed and may be null.
 */
package ca.gc.aafc.seqdb.presentation;

/**
 * Presentation object of a FileSystemWatcherEntry, as handed to callers.
 */
public class PFileSystemWatcherEntry {

    private Integer id;
    private String path;
    private Boolean recursive;
    private String fileNameFilter;
    private String entityType;
    private Boolean autoLink;
    private String autoLinkingRegex;
    private String fieldToLink;

    /**
     * Arguments are stored as given, with no null checks and no compiling of autoLinkingRegex, so
     * a bad pattern surfaces only where the value is later used.
     */
    public PFileSystemWatcherEntry(Integer id, String path, Boolean recursive,
            String fileNameFilter, String entityType, Boolean autoLink, String autoLinkingRegex,
            String fieldToLink) {
        this.id = id;
        this.path = path;
        this.recursive = recursive;
        this.fileNameFilter = fileNameFilter;
        this.entityType = entityType;
        this.autoLink = autoLink;
        this.autoLinkingRegex = autoLinkingRegex;
        this.fieldToLink = fieldToLink;
    }

    public Integer getId() {
        return id;
    }

    public String getPath() {
        return path;
    }

    public Boolean getRecursive() {
        return recursive;
    }

    public String getFileNameFilter() {
        return fileNameFilter;
    }

    public String getEntityType() {
        return entityType;
    }

    public Boolean getAutoLink() {
        return autoLink;
    }

    public String getAutoLinkingRegex() {
        return autoLinkingRegex;
    }

    public String getFieldToLink() {
        return fieldToLink;
    }
}
