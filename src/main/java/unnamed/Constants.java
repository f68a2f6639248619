package unnamed;

/**
 * Holds no state, and its constructors do no work.
 */
public final class Constants {
  // The argument is unused; this constructor only delegates to the private one
  public Constants(int i) {
    this();
  }

  private Constants() {}
}
