/*
 * Its public constructor ignores the int argument and delegates to the private no-argument
 * constructor.
 */
package unnamed;

public final class ViewUtils3
{
  public ViewUtils3(int i) {
    this();
  }

  private ViewUtils3()
  {
  }
}
