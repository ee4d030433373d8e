package app.component;

import B5.A_2;
import B5.e_2;

import android.os.Trace;

/**
 * Runs the wrapped component's factory inside a trace section named after the component.
 */
public final class TracingComponent implements e_2 {
    public final B5.b_2 delegate;
    public final String traceName;

    public TracingComponent(String traceName, B5.b_2 delegate) {
        this.traceName = traceName;
        this.delegate = delegate;
    }

    @Override
    public final Object b(A_2 container) {
        try {
            Trace.beginSection(traceName);
            return delegate.f.b(container);
        } finally {
            Trace.endSection();
        }
    }
}
