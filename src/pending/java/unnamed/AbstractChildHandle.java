/*
 * Abstract base that declares no members and implements CueSpec.
 */
package unnamed;

public abstract class AbstractChildHandle implements CueSpec {
}
