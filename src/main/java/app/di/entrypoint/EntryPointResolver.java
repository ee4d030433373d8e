/*
 * Resolves a component instance from a holder object. A holder that is already a generated
 * component is cast to the requested class, and a component manager is unwrapped, repeatedly if
 * needed, until a generated component is reached.
 */
package app.di.entrypoint;

import dagger.hilt.internal.GeneratedComponentManager;

public final class EntryPointResolver {
    /**
     * A null entryPoint fails neither instanceof test and throws NullPointerException at
     * getClass(). A holder of the wrong component class throws ClassCastException from cast.
     */
    public static Object resolveComponent(Class component, Object entryPoint) {
        if (entryPoint instanceof dagger.hilt.internal.GeneratedComponent) {
            return component.cast(entryPoint);
        } else if (entryPoint instanceof GeneratedComponentManager) {
            return resolveComponent(component, ((GeneratedComponentManager) entryPoint).generatedComponent());
        } else {
            throw new IllegalStateException("Given component holder " + entryPoint.getClass() + " does not implement " + dagger.hilt.internal.GeneratedComponent.class + " or " + GeneratedComponentManager.class);
        }
    }
}
