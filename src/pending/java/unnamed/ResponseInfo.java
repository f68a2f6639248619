/*
 * Read-only view of a response's headers, body, source and type.
 */
package unnamed;

import java.util.Map;

public interface ResponseInfo {
    Map getHeaders();

    Owner getBody();

    ElementSource getSource();

    ItemBase getType();
}
