/*
 * Holds no state; the public int constructor ignores its argument and calls the private
 * no-argument one.
 */
package unnamed;

public final class Utils3
{

    public Utils3(int ignored)
    {
        this();
    }

    private Utils3()
    {
        super();
    }
}
