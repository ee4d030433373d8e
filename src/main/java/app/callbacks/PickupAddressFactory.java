/*
 * Builds the pickup address selector view model. It first resolves a pickup view model from the
 * current activity's store through the injected view model factory. It then passes that view
 * model, the destination view model, analytics, pickup search, currency configuration, exception
 * mapping and tip price formatting into the selector. The selector thus holds both the pickup and
 * the destination view models.
 */
package app.callbacks;

import android.app.Application;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import app.address.DestinationViewModel;
import app.booking.callback.PickupViewModel;
import app.di.ViewModelFactory;
import app.format.SentryExceptionMapper;
import app.format.TipPriceFormatter;
import app.lifecycle.tracking.ActivityTracker;
import com.belronex.passengerapp.presentation.screens.bootomsheets.pickupAddressFragment.PickupAddressSelectorViewModel;
import config.CurrencyRepository;
import dagger.internal.Factory;
import kotlin.LazyKt;
import analytics.TrackAnalyticsEventUseCase;
import kotlin.jvm.internal.Intrinsics;
import pickupsearch.PickupSearchSource;

public final class PickupAddressFactory implements Factory<PickupAddressSelectorViewModel> {
    @Override
    public PickupAddressSelectorViewModel get() {
        return createPickupAddressSelector(null, null, null, null, null, null, null, null, null, null);
    }

    public static PickupAddressSelectorViewModel createPickupAddressSelector(ScreenViewModelModule module, Application application, ActivityTracker contextProvider, ViewModelFactory viewModelFactory, DestinationViewModel destinationViewModel, TrackAnalyticsEventUseCase defaultReportUseCase, PickupSearchSource pickupSearchRepository, CurrencyRepository configurationRepository, SentryExceptionMapper sentryExceptionMapper, TipPriceFormatter tipPriceFormatter) {
        // Both checks throw on null before the activity is looked up.
        Intrinsics.checkNotNullParameter(contextProvider, "contextProvider");
        Intrinsics.checkNotNullParameter(configurationRepository, "configurationRepository");
        ComponentActivity activity = contextProvider.getCurrentActivity();
        // Without a current activity the view model is resolved without a store
        ViewModelStore viewModelStore = activity != null ? activity.getViewModelStore() : null;
        // getValue runs the supplier immediately, so the pickup view model is resolved once, for
        // the activity current at this call. The instance captured here does not follow later
        // activity changes.
        PickupViewModel pickupViewModel = (PickupViewModel) LazyKt.lazy(new DualViewModelSupplier(viewModelStore, viewModelFactory, 1)).getValue();
        return new PickupAddressSelectorViewModel(application, pickupViewModel, destinationViewModel, defaultReportUseCase, pickupSearchRepository, configurationRepository, sentryExceptionMapper, tipPriceFormatter);
    }
}
