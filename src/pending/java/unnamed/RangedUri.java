/*
 * Value type for a byte range (start plus length) within a URI string, where a length of -1 is
 * treated as open-ended. merge joins two ranges that resolve to the same URI against a base and
 * meet end to start. equals compares all three fields, and hashCode is computed lazily and cached.
 */
package unnamed;

public final class RangedUri {
    public int cachedHash;
    public final long length;
    public final String referenceUri;
    public final long start;

    public RangedUri(String str, long j2, long j3) {
        // A null string is stored as empty, so equals, hashCode and merge never see a null
        // reference.
        if (str == null) {
            str = "";
        }
        this.referenceUri = str;
        this.start = j2;
        this.length = j3;
    }

    /**
     * Returns null when the other range is null, resolves to a different URI, or does not touch
     * this one. The merged range carries the resolved URI, not the stored reference.
     */
    public final RangedUri merge(RangedUri rangedUri, String baseUri) {
        String strResolve = UriUtil.resolve(baseUri, this.referenceUri);
        if (rangedUri != null) {
            if (strResolve.equals(UriUtil.resolve(baseUri, rangedUri.referenceUri))) {
                long j2 = -1;
                long j3 = this.length;
                // This range ends where the other begins, as in 0+100 meeting 100 length 50,
                // giving start 0 and length 150. An open-ended length on either side makes the
                // result open-ended.
                if (j3 == -1 || this.start + j3 != rangedUri.start) {
                    long j4 = rangedUri.length;
                    // Reverse case: the other range ends where this one starts, as in other 0+100
                    // and this 100 length -1, giving start 0 and length -1.
                    if (j4 != -1 && rangedUri.start + j4 == this.start) {
                        if (j3 != -1) {
                            j2 = j4 + j3;
                        }
                        return new RangedUri(strResolve, rangedUri.start, j2);
                    }
                } else {
                    long j5 = rangedUri.length;
                    if (j5 != -1) {
                        j2 = j3 + j5;
                    }
                    return new RangedUri(strResolve, this.start, j2);
                }
            }
        }
        return null;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || RangedUri.class != other.getClass()) {
            return false;
        }
        RangedUri rangedUri = (RangedUri) other;
        return this.start == rangedUri.start && this.length == rangedUri.length && this.referenceUri.equals(rangedUri.referenceUri);
    }

    @Override
    public final int hashCode() {
        if (this.cachedHash == 0) {
            // 0 stands for "not yet computed", so a true hash of 0 is recomputed on every call.
            // start and length are truncated to int before mixing.
            this.cachedHash = this.referenceUri.hashCode() + ((((527 + ((int) this.start)) * 31) + ((int) this.length)) * 31);
        }
        return this.cachedHash;
    }

    @Override
    public final String toString() {
        return "RangedUri(referenceUri=" + this.referenceUri + ", start=" + this.start + ", length=" + this.length + ")";
    }
}
