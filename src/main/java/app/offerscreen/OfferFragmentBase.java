package app.offerscreen;

import app.assigning.driver.HiltBaseFragment;
import app.dialog2.BaseViewModel;
import com.belronex.passengerapp.presentation.screens.booking.offerscreen.OfferFragment;

/** The offer screen's Hilt-style base: the booking sheet's fragment base, injected by OfferFragmentInjector. */
public abstract class OfferFragmentBase<T extends BaseViewModel> extends HiltBaseFragment<T> {

    public OfferFragmentBase(Class<T> cls) {
        super(cls);
    }

    @Override
    protected void inject() {
        ((OfferFragmentInjector) generatedComponent()).inject((OfferFragment) this);
    }
}
