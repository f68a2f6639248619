/*
 * Source that reports readiness and returns entries for an Integer key filter.
 */
package unnamed;

import java.util.List;

public interface ItemProvider {
    boolean isReady();

    List getEntries(Integer keyFilter);
}
