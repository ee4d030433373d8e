package dagger.hilt.android.internal.lifecycle;

import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import java.util.Map;

/**
 * What Hilt would generate in this package for the hand-written composition root (app.di): the
 * factory of Hilt's view-model factories, whose constructor only this package may call.
 */
public final class DefaultViewModelFactories_InternalFactoryFactory_Factory {
    public static DefaultViewModelFactories.InternalFactoryFactory newInstance(
            Map<Class<?>, Boolean> hiltViewModelKeys, ViewModelComponentBuilder viewModelComponentBuilder) {
        return new DefaultViewModelFactories.InternalFactoryFactory(hiltViewModelKeys, viewModelComponentBuilder);
    }
}
