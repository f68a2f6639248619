/*
 * Abstract base; the public constructor ignores its int argument and delegates to the private one.
 */
package unnamed;

public abstract class AbstractBase {

  public AbstractBase(int i) {
    this();
  }

  private AbstractBase() {}

}
