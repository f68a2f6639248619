package unnamed;

/** Empty object holder. */
public final class EmptyHolder22 {
  /**
   * The int argument is ignored and only forwards to the private constructor.
   */
  public EmptyHolder22(int i) {
    this();
  }

  private EmptyHolder22() {}
}
