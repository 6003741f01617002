package app.ui2;

/**
 * A view whose content is chosen by one selected index.
 */
public interface IndexedScene extends ViewTarget {
    /**
     * Set the current selected index
     * @param index the index to set
     */
    void setIndex(int index);

    default void setCurrentPage(int index) {
        setIndex(index);
    }
}
