/*
 * Dagger factory that builds a new LinkActivityContract on every get, from whatever its provider
 * returns at that moment.
 */
package app.factory;

import com.stripe.android.link.LinkActivityContract;

import app.eldador.Z_2;
import app.eldador.b0_2;

public final class LinkContractProvider implements dagger.internal.Factory
{
    public final Z_2 provider;
    
    public LinkContractProvider(final Z_2 provider) {
        this.provider = provider;
    }
    
    @Override
    public final Object get() {
        return new LinkActivityContract((b0_2)this.provider.get());
    }
}
