/*
 * Parses a dotted version string into three ints and orders versions numerically, part by part.
 */
package unnamed;

public final class Version implements Comparable {
    public final int[] parts;

    public Version(String req) {
        // Missing parts stay 0, so "2" reads as 2.0.0. Tokens past the third are ignored, and a
        // non-numeric token throws NumberFormatException.
        int[] emptyParts = new int[]{0, 0, 0};
        this.parts = emptyParts;
        String cleaned = VersionStrings.clean(req);
        String[] tokens = cleaned.split("\\.");

        int i;
        for(i = 0; i < 3 && tokens.length > i; ++i) {
            this.parts[i] = Integer.parseInt(tokens[i]);
        }

    }

    public final int compareVersion(Version other) {
        for (int i = 0; i < 3; i++) {
            // Only the sign of the first differing part counts: 1.10.0 against 1.9.0 gives 1,
            // because 10 - 9 > 0.
            int diff = this.parts[i] - other.parts[i];
            if (diff != 0) {
                if (diff > 0) {
                    return 1;
                }
                return -1;
            }
        }
        return 0;
    }

    @Override
    public final int compareTo(Object obj) {
        return compareVersion((Version) obj);
    }

}
