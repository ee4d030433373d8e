/*
 * Static factory methods that build the booking use cases and the tip-sheet view model from
 * dependencies the caller supplies. Each call constructs a new instance, and the class keeps no
 * state between calls. The tip view model factory is the only one that adapts an argument. It does
 * not pass the coordinator itself; it wraps the coordinator's onSetTipDismissed method in a
 * ViewModelActionFunction, and the view model receives that callable.
 */
package app.callbacks;

import android.app.Application;

import Sh.d_2;

import Wj.E_2;

import app.booking.LocalizedBookingUseCase;
import app.booking.state.BookingStateHolder;
import app.di5.LocalizedBookingModule;
import app.di5.SelectPickupModule;
import app.navigation.ElnoViaCoordinator;
import app.offer.vehicle.ViewModelActionFunction;
import app.ui.tipsheet.TipBookingViewModel;
import booking.memory.CurrentBookingFromMemoryUseCase;
import booking.tip.UpdateCurrencyTipUseCase;
import booking.tip.UpdatePercentageTipUseCase;
import quatebex.FetchQuateBexUseCase;
import quatebex.data.QuateBexRepository;
import configuration.CurrencyRepository;
import currency.CurrencyFormatter;
import navigation.AddressNavigator;
import pickup.SelectPickupUseCase;
import coupon.AmountLimits;

public final class ModuleFactories implements d_2 {

    public static LocalizedBookingUseCase module(LocalizedBookingModule module, CurrentBookingFromMemoryUseCase currentBookingFromMemoryUseCase,
            QuateBexRepository quateBexRepository, BookingStateHolder bookingStateHolder) {

        return new LocalizedBookingUseCase(currentBookingFromMemoryUseCase, quateBexRepository, bookingStateHolder);
    }

    public static SelectPickupUseCase module(SelectPickupModule module, CurrentBookingFromMemoryUseCase currentBookingFromMemoryUseCase,
                                         BookingStateHolder bookingStateHolder) {
        return new SelectPickupUseCase(currentBookingFromMemoryUseCase, bookingStateHolder);
    }

    public static TipBookingViewModel module(TipBookingModule module, Application application,
            FetchQuateBexUseCase fetchQuateBexUseCase, UpdatePercentageTipUseCase updatePercentageTipUseCase,
            UpdateCurrencyTipUseCase updateCurrencyTipUseCase, B.m_2 resourcesAnalytics, E_2 features,
            AmountLimits amountLimits, CurrencyFormatter formatCurrency,
            ElnoViaCoordinator elnoViaCoordinator, CurrencyRepository configurationRepository) {

        // Arguments reach the constructor in a different order from this method's parameter list.
        // configurationRepository follows formatCurrency, and the wrapped coordinator comes last,
        // so any change to the parameters needs this call checked as well.
        return new TipBookingViewModel(application, fetchQuateBexUseCase, updatePercentageTipUseCase,
                updateCurrencyTipUseCase, resourcesAnalytics, features, amountLimits, formatCurrency,
                configurationRepository, new ViewModelActionFunction(0, elnoViaCoordinator, AddressNavigator.class,
                        "onSetTipDismissed", "onSetTipDismissed()V", 0, 3));
    }
}
