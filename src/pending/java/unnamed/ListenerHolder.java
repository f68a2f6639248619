/*
 * Base for items drawn into a scope that can carry one optional listener and pass themselves to
 * it; subclasses supply process.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public abstract class ListenerHolder {

    public Function1 listener;

    /**
     * The int argument is not read; it only delegates to the private constructor.
     */
    public ListenerHolder(int marker) {
        this();
    }

    private ListenerHolder() {
    }

    public abstract void process(DrawingScope drawScope);

    public void setListener(Function1 listener) {
        this.listener = listener;
    }

    public Function1 getListener() {
        return listener;
    }

    // Passes this holder to the current listener, if one is set
    public final void notifyListener() {
        // Reads through the getter, so a subclass that overrides getListener decides which
        // function gets notified.
        Function1 function = getListener();
        if (function != null) {
            function.invoke(this);
        }
    }

}
