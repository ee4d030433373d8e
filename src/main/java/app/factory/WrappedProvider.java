package app.factory;

public final class WrappedProvider implements Sh.d_2
{
    public final Sh.h_2 provider;
    
    public WrappedProvider(final Sh.h_2 provider) {
        this.provider = provider;
    }
    
    @Override
    public final Object get() {
        return new SwitchContent((Jf.c_2.a_2)this.provider.get());
    }
}
