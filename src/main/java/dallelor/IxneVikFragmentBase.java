package dallelor;

import app.assigning.driver.HiltBaseFragment;
import app.dialog2.BaseViewModel;

import com.belronex.passengerapp.presentation.screens.ixneVik.IxneVikFragment;

/** The tip screen's Hilt-style base: the booking sheet's fragment base, injected by IxneVikInjector. */
public abstract class IxneVikFragmentBase<T extends BaseViewModel> extends HiltBaseFragment<T> {

    public IxneVikFragmentBase(Class<T> cls) {
        super(cls);
    }

    /** Whether a swipe closes the screen. */
    public boolean isSwipeBackEnabled() {
        return false;
    }

    @Override
    protected void inject() {
        ((IxneVikInjector) generatedComponent()).inject((IxneVikFragment) this);
    }
}
