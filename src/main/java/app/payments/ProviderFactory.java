package app.payments;

import android.content.Context;

import java.util.Set;

import collections.CollectionUtils;
import components.Component;
import components.ComponentHolder;
import definitions.DefinitionSet;
import inject.InstanceFactory;
import inject.Provider;
import inject.Provider2;
import inject.SetFactory;

public final class ProviderFactory implements Provider2 {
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
                Context context = (Context) ((InstanceFactory) this.provider).instance;
                return new ContextProvider(context);
            case 1:
                Component component = (Component) this.provider.get();
                return new ComponentHolder(component);
            default:
                Set definitions = (Set) ((SetFactory) this.provider).get();
                return new DefinitionSet(CollectionUtils.toList((Iterable) definitions));
        }
    }
}
