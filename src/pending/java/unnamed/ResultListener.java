/*
 * Callback for one result item, with two shared default listener instances as constants.
 */
package unnamed;

public interface ResultListener {
    void handle(ResultItem resultItem);

    public static final EmptyListener DEFAULT_PRIMARY = new EmptyListener();
    public static final SecondaryListener DEFAULT_SECONDARY = new SecondaryListener();
}
