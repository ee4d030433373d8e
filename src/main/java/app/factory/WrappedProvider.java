/*
 * Dagger factory that wraps the provider's current value in a new SwitchContent on every get.
 */
package app.factory;

public final class WrappedProvider implements dagger.internal.Factory
{
    public final dagger.internal.Provider provider;
    
    public WrappedProvider(final dagger.internal.Provider provider) {
        this.provider = provider;
    }
    
    @Override
    public final Object get() {
        return new SwitchContent((Jf.c_2.a_2)this.provider.get());
    }
}
