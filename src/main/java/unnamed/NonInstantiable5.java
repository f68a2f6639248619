/*
 * Abstract base whose one public constructor ignores its int and delegates to the private
 * no-argument constructor.
 */
package unnamed;

public abstract class NonInstantiable5 {

    public NonInstantiable5(int i) {
        this();
    }

    private NonInstantiable5() {}

}
