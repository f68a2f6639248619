/*
 * Abstract task carrying a long time value; subclasses define what execute does.
 */
package unnamed;

public abstract class ScheduledTask extends BitFlags {
    public long timeNanos;

    public abstract void execute();
}
