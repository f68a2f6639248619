/*
 * Message base; its public constructor ignores the int and calls the private one.
 */
package unnamed;

public abstract class PrivateConstructorBase extends AbstractMessageBase {

    public PrivateConstructorBase(int i) {
        this();
    }

    private PrivateConstructorBase() {
        super();
    }
}
