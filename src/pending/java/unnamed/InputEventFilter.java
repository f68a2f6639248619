/*
 * Holds a default presenter and a test that decides whether a pointer event counts as mouse input.
 */
package unnamed;

import android.view.InputEvent;

import java.util.List;

public abstract class InputEventFilter {
    public static final AppendHelper defaultPresenter;

    static {
        ElementFactory2.Companion.getClass();
        defaultPresenter = PresenterDefaults.DEFAULT_PRESENTER;
    }

    /**
     * True when every change is of MOUSE kind, including an event with no changes. At the first
     * other change, the answer comes from the platform InputEvent alone: true for either source
     * checked below, false otherwise or when there is no InputEvent.
     */
    public static final boolean isMouseEvent(PointerEventData event) {
        List list = event.changes;
        int size = list.size();
        for (int i = 0; i < size; i++) {
            PointerChange change = (PointerChange) list.get(i);
            PointerKind.Companion.getClass();
            if (change.type != PointerKind.MOUSE) {
                // 8194 = mouse source, 1048584 = touchpad source
                InputEvent inputEvent = event.getInputEvent();
                if (inputEvent != null) {
                    if (inputEvent.isFromSource(8194)) {
                        return true;
                    }
                }
                InputEvent inputEvent2 = event.getInputEvent();
                if (inputEvent2 != null) {
                    if (inputEvent2.isFromSource(1048584)) {
                        return true;
                    }
                }
                return false;
            }
        }
        return true;
    }
}
