/*
 * A factory that builds its result from the value of its single upstream provider, choosing by
 * kind: it wraps a context, wraps a component, or copies a set of definitions into a list.
 */
package app.payments;

import android.content.Context;

import java.util.Set;

import kotlin.collections.CollectionsKt;
import components.Component;
import components.ComponentHolder;
import definitions.DefinitionSet;
import dagger.internal.InstanceFactory;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.SetFactory;

public final class ProviderFactory implements Factory {
    public final int kind;
    public final Provider provider;

    public ProviderFactory(Provider provider, int kind) {
        this.kind = kind;
        this.provider = provider;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                // Kind 0 needs an InstanceFactory and the default kind needs a SetFactory; any
                // other provider type fails with a ClassCastException.
                Context context = (Context) ((InstanceFactory) this.provider).get();
                return new ContextProvider(context);
            case 1:
                Component component = (Component) this.provider.get();
                return new ComponentHolder(component);
            default:
                Set definitions = (Set) ((SetFactory) this.provider).get();
                // The list takes the set's iteration order.
                return new DefinitionSet(CollectionsKt.toList((Iterable) definitions));
        }
    }
}
