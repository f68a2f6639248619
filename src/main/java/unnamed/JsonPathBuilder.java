/*
 * Builds a path string that starts with "$" from parallel stack arrays, adding a bracketed index
 * for some scope codes and a dotted name for others.
 */
package unnamed;

public final class JsonPathBuilder {
    private JsonPathBuilder() {
    }

    public static String buildPath(int stackSize, int[] scopes, String[] pathNames, int[] pathIndices) {
        StringBuilder result = new StringBuilder().append('$');
        // Only the first stackSize entries are read: scopes 1 and 2 append "[index]", scopes 3 to
        // 5 append "." plus the name, and any other code appends nothing. For example, scopes {1,
        // 3} with index 2 and name "a" give "$[2].a".
        for (int i = 0; i < stackSize; i++) {
            switch (scopes[i]) {
                case 1:
                case 2:
                    result.append('[').append(pathIndices[i]).append(']');
                    break;
                case 3:
                case 4:
                case 5:
                    result.append('.');
                    // A null name still leaves the dot, so a single nameless entry of scope 3
                    // gives "$.".
                    if (pathNames[i] != null) {
                        result.append(pathNames[i]);
                        break;
                    } else {
                        break;
                    }
            }
        }
        return result.toString();
    }
}
