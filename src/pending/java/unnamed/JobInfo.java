/*
 * Immutable description of a background job, copied from a Builder at construction. Missing
 * component names and extras are replaced with non-null defaults, and the rate-limit ids are
 * copied into a set owned by the job. equals and hashCode cover the same eight fields, so two jobs
 * built with identical settings compare equal.
 */
package unnamed;

import java.util.HashSet;
import java.util.Objects;

public final class JobInfo {

    public final String action;
    public final String airshipComponentName;
    public final int conflictStrategy;
    public final JsonMap extras;
    public final long initialBackOffMs;
    public final boolean isNetworkAccessRequired;
    public final long minDelayMs;
    /**
     * Owned copy of the builder's ids, so later edits to the builder's collection do not change
     * this job.
     */
    public final HashSet rateLimitIds;

    public JobInfo(Builder builder) {
        this.action = builder.action;
        String componentName = builder.airshipComponentName;
        // A null component name becomes the empty string, so the field is never null for equals
        // and toString.
        if(componentName == null) {
            componentName = "";
        }
        this.airshipComponentName = componentName;
        JsonMap builderExtras = builder.extras;
        // Missing extras fall back to JsonMap.EMPTY instead of null.
        this.extras = builderExtras == null ? JsonMap.EMPTY : builderExtras;
        this.isNetworkAccessRequired = builder.isNetworkAccessRequired;
        this.minDelayMs = builder.minDelayMs;
        this.conflictStrategy = builder.conflictStrategy;
        this.initialBackOffMs = builder.initialBackOffMs;
        // The HashSet copy constructor throws NullPointerException if the builder's ids are null,
        // so a builder must always supply a collection.
        this.rateLimitIds = new HashSet(builder.rateLimitIds);
    }

    public static Builder newBuilder() {
        return new Builder(0);
    }

    @Override
    public boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        // The exact-class comparison means an instance is never equal to an object of any other
        // class. The cheap primitive fields are compared first, then the object fields through
        // Objects.equals, which accepts a null action.
        if(other != null && JobInfo.class == other.getClass()) {
            if(this.isNetworkAccessRequired != ((JobInfo)other).isNetworkAccessRequired) {
                return false;
            }
            if(this.minDelayMs != ((JobInfo)other).minDelayMs) {
                return false;
            }
            if(this.conflictStrategy != ((JobInfo)other).conflictStrategy) {
                return false;
            }
            if(this.initialBackOffMs != ((JobInfo)other).initialBackOffMs) {
                return false;
            }
            if(!Objects.equals(this.extras, ((JobInfo)other).extras)) {
                return false;
            }
            if(!Objects.equals(this.action, ((JobInfo)other).action)) {
                return false;
            }
            return Objects.equals(this.airshipComponentName, ((JobInfo)other).airshipComponentName) ? Objects.equals(this.rateLimitIds, ((JobInfo)other).rateLimitIds) : false;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Hashes the same fields that equals compares, so equal jobs share a hash; the primitive
        // fields are boxed for Objects.hash.
        return Objects.hash(new Object[]{this.extras, this.action, this.airshipComponentName, this.isNetworkAccessRequired, this.minDelayMs, this.conflictStrategy, this.initialBackOffMs, this.rateLimitIds});
    }

    @Override
    public String toString() {
        return "JobInfo{action=\'" + this.action + "\', airshipComponentName=\'" + this.airshipComponentName + "\', isNetworkAccessRequired=" + this.isNetworkAccessRequired + ", minDelayMs=" + this.minDelayMs + ", conflictStrategy=" + this.conflictStrategy + ", initialBackOffMs=" + this.initialBackOffMs + ", extras=" + this.extras + ", rateLimitIds=" + this.rateLimitIds + '}';
    }
}
