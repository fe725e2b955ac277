package ca.gc.aafc.seqdb.presentation;

/**
 * Presentation object of a PcrReaction, as handed to callers.
 */
public class PPcrReaction {

    private Integer id;

    /**
     * Only the id is carried. PcrReactionManager's factory copies nothing else.
     */
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }
}
