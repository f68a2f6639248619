/*
 * TokenBase subclass whose equals also requires the other object to be a SharedToken.
 */
package unnamed;

public class SharedToken extends TokenBase {
  public static SharedToken ROOT;
  public static SharedToken NONE;

  @Override
  public boolean equals(Object obj) {
    return obj instanceof SharedToken && super.equals(obj);
  }
}
