/*
 * Wraps a component's own factory so that each instance it creates is built inside an Android
 * trace section named traceName. This makes the creation time visible in system traces.
 */
package app.tracing;

import android.os.Trace;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public final class TracedComponentFactory implements ComponentFactory {
    public final String traceName;

    public final Component component;

    @Override
    public final Object create(ComponentContainer container) {
        String traceName = this.traceName;
        Component component = this.component;

        // The finally block ends the section even when the wrapped factory throws, so begin and
        // end calls stay paired.
        try {
            Trace.beginSection(traceName);
            Object instance = component.getFactory().create(container);
            return instance;
        } finally {
            Trace.endSection();
        }
    }

    public TracedComponentFactory(String traceName, Component component) {
        this.traceName = traceName;
        this.component = component;
    }
}
