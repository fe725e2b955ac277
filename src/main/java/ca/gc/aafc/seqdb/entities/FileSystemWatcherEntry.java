/*
 * Maps one row of FileSystemWatcherEntries. Each row holds a path, a recursive flag, a file-name
 * filter, an entity type, and the settings for automatic linking: a flag, a regular expression and
 * the field to link. All of these are plain columns that are stored as given; nothing in this
 * class checks them or puts them to use.
 */
package ca.gc.aafc.seqdb.entities;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Mapped database entity object
 */
@Entity
@Table(name = "FileSystemWatcherEntries")
public class FileSystemWatcherEntry implements Serializable {

    private static final long serialVersionUID = 1L;
    private Integer fileSystemWatcherEntryId;
    private String path;
    private Boolean recursive;
    private String fileNameFilter;
    private String entityType;
    private Boolean autoLink;
    private String autoLinkingRegex;
    private String fieldToLink;

    @Id
    @GeneratedValue
    @Column(name="FileSystemWatcherEntryID")
    public Integer getFileSystemWatcherEntryId() {
        return this.fileSystemWatcherEntryId;
    }

    public void setFileSystemWatcherEntryId(Integer fileSystemWatcherEntryId) {
        this.fileSystemWatcherEntryId = fileSystemWatcherEntryId;
    }

    @Column(name="Path")
    public String getPath() {
        return this.path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /**
     * The backticks make Hibernate quote this column name in the SQL it writes, so the name is not
     * read as the keyword RECURSIVE.
     */
    @Column(name="`Recursive`")
    public Boolean getRecursive() {
        return this.recursive;
    }

    public void setRecursive(Boolean recursive) {
        this.recursive = recursive;
    }

    @Column(name="FileNameFilter")
    public String getFileNameFilter() {
        return this.fileNameFilter;
    }

    public void setFileNameFilter(String fileNameFilter) {
        this.fileNameFilter = fileNameFilter;
    }

    /**
     * The entity type is kept as free text. No enum or check limits which values are stored.
     */
    @Column(name="EntityType")
    public String getEntityType() {
        return this.entityType;
    }

    public void setEntityType(String entityType) {
        this.entityType = entityType;
    }

    @Column(name="AutoLink")
    public Boolean getAutoLink() {
        return this.autoLink;
    }

    public void setAutoLink(Boolean autoLink) {
        this.autoLink = autoLink;
    }

    /**
     * The expression is stored as text only; it is never compiled or validated here.
     */
    @Column(name="AutoLinkingRegex")
    public String getAutoLinkingRegex() {
        return this.autoLinkingRegex;
    }

    public void setAutoLinkingRegex(String autoLinkingRegex) {
        this.autoLinkingRegex = autoLinkingRegex;
    }

    @Column(name="FieldToLink")
    public String getFieldToLink() {
        return this.fieldToLink;
    }

    public void setFieldToLink(String fieldToLink) {
        this.fieldToLink = fieldToLink;
    }

}
