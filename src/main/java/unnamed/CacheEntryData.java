/*
 * Plain holder that pairs a name with two untyped maps, params and extraParams.
 */
package unnamed;

import java.util.Map;

public class CacheEntryData {
    public String name;
    public Map params;
    public Map extraParams;
}
