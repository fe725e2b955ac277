/*
 * Mutable view of a Sequence entity carrying its id, name and file name, but no link to the Clone
 * that the entity maps lazily.
 */
package ca.gc.aafc.seqdb.presentation;

/**
 * Presentation object of a Sequence, as handed to callers.
 */
public class PSequence {

    private Integer id;
    private String name;
    private String fileName;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
}
