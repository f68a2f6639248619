/*
 * Single-method interface that turns a raw List into an Object result.
 */
package unnamed;

import java.util.List;

public interface ListCopier {
    Object copy(List list);
}
