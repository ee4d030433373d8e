/*
 * Dagger factory that gathers a configuration, a Link activity contract and a Gf.r_2 value from
 * its three providers. On each get it builds a new com.stripe.android.link.h_2, the type that
 * LinkStateListener keeps as linkManager.
 */
package app.factory;

import com.stripe.android.link.LinkActivityContract;

public final class LinkViewModelProvider implements dagger.internal.Factory
{
    public final Hg.v_2 configProvider;
    public final LinkContractProvider contractProvider;
    public final Th.a_2<Gf.r_2> viewModelProvider;
    
    public LinkViewModelProvider(final Hg.v_2 configProvider, final LinkContractProvider contractProvider, final Th.a_2 viewModelProvider) {
        this.configProvider = configProvider;
        this.contractProvider = contractProvider;
        this.viewModelProvider = viewModelProvider;
    }
    
    @Override
    public final Object get() {
        final Jf.b_2.a_2 linkConfig = (Jf.b_2.a_2)this.configProvider.get();
        // LinkContractProvider makes a fresh contract on each call, so every object built here
        // gets its own contract.
        final LinkActivityContract linkActivityContract = (LinkActivityContract)this.contractProvider.get();
        final Gf.r_2 linkAnalytics = this.viewModelProvider.get();
        return new com.stripe.android.link.h_2(linkConfig, linkActivityContract, linkAnalytics);
    }
}
