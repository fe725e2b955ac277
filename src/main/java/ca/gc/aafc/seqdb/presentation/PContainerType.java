/*
 * Holds only the column and row counts of a container's type, which
 * ContainerManager.pContainerFactory copies from the entity's type when one is set.
 */
package ca.gc.aafc.seqdb.presentation;

/**
 * Presentation object of a ContainerType, as handed to callers.
 */
public class PContainerType {

    private Integer numberOfColumns;
    private Integer numberOfRows;

    public Integer getNumberOfColumns() {
        return numberOfColumns;
    }

    public void setNumberOfColumns(Integer numberOfColumns) {
        this.numberOfColumns = numberOfColumns;
    }

    public Integer getNumberOfRows() {
        return numberOfRows;
    }

    public void setNumberOfRows(Integer numberOfRows) {
        this.numberOfRows = numberOfRows;
    }
}
