/*
 * Providers for the prebooking date-selection screen build a helper, a banner view model, a fare
 * use case and a state holder. The class also acts as a Factory that yields the first current
 * locale. The banner view model's date-selected callback is bound to a
 * PrebookingConfirmationViewModel, which is fetched from the current activity's view-model store
 * through a lazy supplier. The picker and dismiss callbacks go to the PlaceBookingCoordinator, and
 * get() reads Locales.current() on every call without caching it.
 */
package app.callbacks;

import android.app.Application;

import androidx.activity.ComponentActivity;

import java.util.Locale;

import app.lifecycle.tracking.ActivityTracker;
import kotlin.Lazy;
import booking.BookingRepository;
import booking.memory.CurrentBookingFromMemoryUseCase;
import app.booking.state.BookingStateHolder;
import bookingmapper.BookingMapper;
import cancelmappers.RideCancelMapper;
import kotlin.jvm.internal.Intrinsics;
import app.navigation.PlaceBookingCoordinator;
import coroutinescope.ScopeProvider;
import dateselection.DateSelectionHelper;
import dagger.internal.Factory;
import fare.current.CurrentFareRepository;
import fare.usecases.CurrentBookingFareUseCase;
import app.format.LongDateFormatter;
import holders.ModuleHolder;
import localemodules.LocaleModule;
import locales.Locales;
import mappers.PrebookingStateHolder;
import modules.ActivityScope;
import modules.FragmentScope;
import navigation.BookingNavigator;
import pairing.PairingMapper;
import prebooking.callbacks.DateDismissedFunction;
import prebooking.callbacks.DateSelectedFunction;
import app.booking.prebooking.BannerViewModel;
import app.booking.prebooking.PrebookingConfirmationViewModel;
import prebookingcancel.CancelPrebookingUseCase;
import references.SelectTimeCallback;
import kotlin.LazyKt;
import ridehelpers.RideCancelHelper;
import app.di.ViewModelFactory;

public final class DateSelectionModule implements Factory {

    public DateSelectionModule(LocaleModule localeModule) {}

    public static DateSelectionHelper provideDateSelectionHelper(ModuleHolder lifecycleModulesHolder) {
        return new DateSelectionHelper();
    }

    public static BannerViewModel providePresenter(PresentationModule coreModulesHolder, Application application, LongDateFormatter longDateFormatter, ScopeProvider scopeProvider, PlaceBookingCoordinator coordinator, RideCancelMapper rideCancelMapper, BookingMapper bookingMapper, PairingMapper pairingMapper, analytics.TrackAnalyticsEventUseCase replayTracker, ViewModelFactory viewModelFactory, ActivityTracker contextProvider) {
        // contextProvider is the only parameter checked, so a null tracker fails before any
        // activity lookup.
        Intrinsics.checkNotNullParameter(contextProvider, "contextProvider");
        // getCurrentActivity may return null, and in that case the store handed to the supplier is
        // null as well.
        ComponentActivity currentActivity = contextProvider.getCurrentActivity();
        // The lazy wrapper is resolved at once by lazy.getValue() in the next statement, so the
        // supplier runs while this presenter is being built, not on first use of the callback.
        Lazy lazy = LazyKt.lazy(new ViewModelOrAddressSupplier(0, currentActivity != null ? currentActivity.getViewModelStore() : null, viewModelFactory));
        // onDateSelected is bound to the confirmation view model rather than the coordinator, so
        // picking a date notifies that view model directly. The cast assumes the supplier yields a
        // PrebookingConfirmationViewModel; if it yields anything else, a ClassCastException is
        // thrown.
        return new BannerViewModel(application, longDateFormatter, scopeProvider, new DateSelectionAction(3, coordinator, BookingNavigator.class, "goToDatePicker", "goToDatePicker(Ljava/time/ZonedDateTime;Ljava/time/ZonedDateTime;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0), new SelectTimeCallback(2, coordinator, BookingNavigator.class, "goToTimePicker", "goToTimePicker(Ljava/time/ZonedDateTime;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, 1), rideCancelMapper, bookingMapper, pairingMapper, replayTracker, new DateSelectedFunction(0, (PrebookingConfirmationViewModel) lazy.getValue(), PrebookingConfirmationViewModel.class, "onDateSelected", "onDateSelected()V", 0, 2), new DateDismissedFunction(0, coordinator, BookingNavigator.class, "onDateDismissed", "onDateDismissed()V", 0));
    }

    public static CurrentBookingFareUseCase provideDateSelectionBookingUseCase(ActivityScope activityScope, BookingRepository currentBookingRepository, CurrentFareRepository currentFareRepository, CancelPrebookingUseCase cancelPrebookingUseCase, RideCancelHelper rideCancelHelper) {
        // Both repositories are null-checked, while the cancel use case and the cancel helper are
        // passed on unchecked.
        Intrinsics.checkNotNullParameter(currentBookingRepository, "currentBookingRepository");
        Intrinsics.checkNotNullParameter(currentFareRepository, "currentFareRepository");
        return new CurrentBookingFareUseCase(currentBookingRepository, currentFareRepository, cancelPrebookingUseCase, rideCancelHelper);
    }

    public static PrebookingStateHolder provideDateSelectionMapper(FragmentScope fragmentScope, CurrentBookingFromMemoryUseCase currentBookingFromMemoryUseCase, BookingStateHolder bookingStateHolder) {
        return new PrebookingStateHolder(currentBookingFromMemoryUseCase, bookingStateHolder);
    }

    // First preferred locale, or null when the list is empty
    @Override
    public Object get() {
        // Locales.current() is read on each call, so a change in the preferred locales shows up
        // the next time get() runs.
        Locales locales = Locales.current();
        boolean empty = locales.list.isEmpty();
        Locale locale = null;
        // An empty list sets the reference to null, so the ternary below returns the null locale
        // instead of indexing an empty list. For a non-empty list [fr-FR, en-GB], the result is
        // fr-FR.
        if (empty) {
            locales = null;
        }
        return locales != null ? locales.list.get(0) : locale;
    }
}
