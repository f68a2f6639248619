/*
 * Firebase component factory that dispatches on a fixed kind each time create is called. Kind 0
 * hands the library name, the source cast to Component and the container to ComponentMonitor.
 * Every other kind hands them to LibraryVersionComponent, with the source cast to
 * VersionExtractor.
 */
package unnamed;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.platforminfo.LibraryVersionComponent;
import com.google.firebase.tracing.ComponentMonitor;

public final class ComponentFactoryAdapter implements ComponentFactory {
    public final int kind;
    public final String libraryName;
    public final Object source;

    public ComponentFactoryAdapter(String name, Object src, int i) {
        this.kind = i;
        this.libraryName = name;
        this.source = src;
    }

    @Override
    public final Object create(ComponentContainer container) {
        int i = this.kind;
        Object obj = this.source;
        String name = this.libraryName;
        // A source whose type does not match its kind throws ClassCastException here.
        switch (i) {
            case 0:
                return ComponentMonitor.a(name, (Component) obj, container);
            default:
                return LibraryVersionComponent.a(name, (LibraryVersionComponent.VersionExtractor) obj, container);
        }
    }
}
