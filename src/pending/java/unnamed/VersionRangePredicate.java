/*
 * Tests whether a version string falls within a range where each end is optional and may be open
 * or closed. A string whose parsing throws NumberFormatException counts as outside the range. A
 * bound applies only when both its marker and its Version are non-null, and a marker other than
 * "[" or "]" leaves that side unchecked. The markers face outward, so a lower "[" with an upper
 * "[" admits versions from lowerBound up to, but not including, upperBound.
 */
package unnamed;

public final class VersionRangePredicate implements ActivityPredicate {
    public final String lowerBoundType;
    public final Version lowerBound;
    public final String upperBoundType;
    public final Version upperBound;

    public VersionRangePredicate(String lowerBoundType, Version lowerBound, String upperBoundType, Version upperBound) {
        this.lowerBoundType = lowerBoundType;
        this.lowerBound = lowerBound;
        this.upperBoundType = upperBoundType;
        this.upperBound = upperBound;
    }

    @Override
    public final boolean apply(Object argument) {
        String value = (String) argument;
        Version parsedVersion;
        try {
            parsedVersion = new Version(value);
        } catch (NumberFormatException e) {
            return false;
        }
        String lowerBoundType = this.lowerBoundType;
        if (lowerBoundType != null) {
            Version lowerBound = this.lowerBound;
            int comparison;
            if (lowerBound != null) {
                // On the lower side, "[" includes the bound: a version equal to lowerBound passes.
                if (lowerBoundType.equals("[")) {
                    comparison = parsedVersion.compareTo(lowerBound);
                    if (comparison < 0) {
                        return false;
                    }
                } else if (lowerBoundType.equals("]")) {
                    comparison = parsedVersion.compareTo(lowerBound);
                    if (comparison <= 0) {
                        return false;
                    }
                }
            }
        }
        String upperBoundType = this.upperBoundType;
        if (upperBoundType != null) {
            Version upperBound = this.upperBound;
            int comparison;
            if (upperBound != null) {
                // On the upper side, "[" excludes the bound: a version equal to upperBound is
                // rejected.
                if (upperBoundType.equals("[")) {
                    comparison = parsedVersion.compareTo(upperBound);
                    if (comparison >= 0) {
                        return false;
                    }
                } else if (upperBoundType.equals("]")) {
                    comparison = parsedVersion.compareTo(upperBound);
                    if (comparison > 0) {
                        return false;
                    }
                }
            }
        }
        // Reached when no bound that applies has rejected the version, which includes the case
        // where neither bound is set.
        return true;
    }
}
