/*
 * Provider whose get() calls one of three static library functions chosen by kind, passing the two
 * stored objects cast to the types that function expects. Kind 0 takes a ComponentRuntime and a
 * Component, kind 1 takes a Context and a String, and any other kind takes a FirebaseApp and a
 * Context.
 */
package unnamed;

import android.content.Context;

import com.google.firebase.FirebaseApp;
import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRuntime;
import com.google.firebase.heartbeatinfo.DefaultHeartBeatController;
import com.google.firebase.inject.Provider;

public final class DelegatingProvider implements Provider {
    public final Object first;
    public final Object second;
    public final int kind;

    public DelegatingProvider(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object get() {
        int kind = this.kind;
        Object second = this.second;
        Object first = this.first;
        // Nothing is checked at construction, so a kind that does not match the stored objects
        // only fails with ClassCastException when get() is called.
        switch (kind) {
            case 0:
                return ComponentRuntime.a((ComponentRuntime) first, (Component) second);
            case 1:
                return DefaultHeartBeatController.b((Context) first, (String) second);
            default:
                return FirebaseApp.b((FirebaseApp) first, (Context) second);
        }
    }
}
