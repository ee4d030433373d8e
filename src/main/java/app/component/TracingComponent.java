/*
 * Wraps a component so that its factory call runs inside an android.os.Trace section labelled with
 * traceName. The section is closed in finally, so it also ends when the delegate's factory throws.
 */
package app.component;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

import android.os.Trace;

/**
 * Runs the wrapped component's factory inside a trace section named after the component.
 */
public final class TracingComponent implements ComponentFactory {
    public final com.google.firebase.components.Component delegate;
    public final String traceName;

    public TracingComponent(String traceName, com.google.firebase.components.Component delegate) {
        this.traceName = traceName;
        this.delegate = delegate;
    }

    @Override
    public final Object create(ComponentContainer container) {
        try {
            Trace.beginSection(traceName);
            // The delegate's own factory does the actual creation with the same container; this
            // class only adds the trace section around it.
            return delegate.getFactory().create(container);
        } finally {
            // Trace sections nest per thread, so each beginSection needs exactly one matching
            // endSection on the same thread.
            Trace.endSection();
        }
    }
}
