package dagger.hilt.android.internal.managers;

/**
 * What Hilt would generate in this package for the hand-written composition root (app.di): the
 * entry points of ActivityRetainedComponentManager, which only this package can name.
 */
public final class HiltEntryPoints {
    private HiltEntryPoints() {}

    /** The application's component: builds the component retained across an activity's configuration changes. */
    public abstract static class Application
            implements ActivityRetainedComponentManager.ActivityRetainedComponentBuilderEntryPoint,
            dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint {
        /** No module sets the flag: Hilt's default applies. */
        @Override
        public java.util.Set<Boolean> getDisableFragmentGetContextFix() {
            return java.util.Collections.emptySet();
        }
    }

    /** The retained component: its lifecycle ends when the activity finishes for good. */
    public abstract static class Retained
            implements ActivityRetainedComponentManager.ActivityRetainedLifecycleEntryPoint {}
}
