/*
 * Abstract session lifecycle: implementations reset, and report whether they are active or
 * finished.
 */
package unnamed;

public abstract class SessionState
{
  public abstract void reset();
  public abstract boolean isActive();
  public abstract boolean isFinished();
}
