package app.di.entrypoint;

import Rh.b_2;

public final class EntryPointResolver {
    public static Object resolveComponent(Class component, Object entryPoint) {
        if (entryPoint instanceof Rh.a_2) {
            return component.cast(entryPoint);
        } else if (entryPoint instanceof b_2) {
            return resolveComponent(component, ((b_2) entryPoint).a());
        } else {
            throw new IllegalStateException("Given component holder " + entryPoint.getClass() + " does not implement " + Rh.a_2.class + " or " + b_2.class);
        }
    }
}
