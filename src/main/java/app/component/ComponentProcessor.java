/*
 * Rebuilds a registrar's component list in the same order: each component whose a field is
 * non-null is copied into a new B5.b_2 with its sixth constructor argument replaced by a
 * TracingComponent built from c.a and the component itself. Components with a null a are added
 * unchanged.
 */
package app.component;

import com.google.firebase.components.ComponentRegistrar;

import java.util.ArrayList;
import java.util.List;

public final class ComponentProcessor {

    public final List<B5.b_2<?>> wrapComponents(ComponentRegistrar registrar) {
        List<B5.b_2<?>> newComponents = new ArrayList<>();

        for (B5.b_2<?> c : registrar.getComponents()) {
            if (c.a != null) {
                B5.b_2<?> wrapped = new B5.b_2<>(
                        c.a,
                        c.b,
                        c.c,
                        c.d,
                        c.e,
                        new TracingComponent(c.a, c),
                        c.g);
                newComponents.add(wrapped);
            } else {
                newComponents.add(c);
            }
        }
        // An empty registrar yields an empty list; the registrar's own list is never modified.
        return newComponents;
    }
}
