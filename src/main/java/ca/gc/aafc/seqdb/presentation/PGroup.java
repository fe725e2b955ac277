package ca.gc.aafc.seqdb.presentation;

/**
 * Presentation object of a Group, as handed to callers.
 */
public class PGroup {

    /**
     * Only the id is carried. GroupManager.groupFactory copies nothing else.
     */
    private Integer id;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }
}
