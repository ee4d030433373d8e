/*
 * Static factory methods for the notes flow and a few small services. provideNotesModel reads the
 * current activity and resolves the booking extras view model from its ViewModelStore. It then
 * passes the extras model's onNotesSubmitted and the coordinator's onNotesDismissed as callbacks
 * to a new NotesViewModel. The remaining methods each build one object straight from their
 * arguments. Note that provideNotesRepository returns a RatingPrompt and
 * provideNotesRepositoryImpl returns a UserSettingsApi.
 */
package app.di3;

import android.app.Application;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import app.analytics.ScreenAnalytics;
import app.bookingextras.BookingExtrasViewModel;
import app.cache.InMemoryCache;
import app.callbacks.BookingViewModelModule;
import app.callbacks.NotesDismissedReference;
import app.callbacks.NotesSubmittedReference;
import app.callbacks.NotesViewModelInitializer;
import app.core.CoreModule;
import app.di.ViewModelFactory;
import app.di5.RepositoryModule;
import app.di5.UseCaseModule;
import app.callbacks.UnusedHolderB;
import app.lifecycle.tracking.ActivityTracker;
import app.modules.ApplicationModule;
import app.navigation.PlaceBookingCoordinator;
import navigation.BookingNavigator;
import app.network.NetworkClient;
import app.notes.NotesStore;
import app.notesdata.NotesDataSource;
import app.notesrepo.NotesRepository;
import app.notesservice.NotesService;
import lanrenex.NotesViewModel;
import app.notesvalidation.NotesValidator;
import app.rating.RatingPrompt;
import app.ratingstorage.RatingStorage;
import app.usersettings.remote.UserSettingsApi;

import kotlin.Lazy;

import kotlin.jvm.internal.Intrinsics;

public abstract class NotesProviders implements dagger.internal.Factory {
    public static NotesStore provideNotesStore(CoreModule module, NotesDataSource notesDataSource, InMemoryCache cache) {
        // The cache comes from the caller, so whether notes share it with other stores depends on
        // how InMemoryCache is provided.
        return new NotesStore(notesDataSource, cache);
    }

    public static NotesService provideNotesService(ApplicationModule module, ActivityTracker contextProvider) {
        Intrinsics.checkNotNullParameter(contextProvider, "contextProvider");
        return new NotesService(contextProvider.getApplication());
    }

    public static NotesViewModel provideNotesModel(BookingViewModelModule module, Application application, NotesRepository notesRepository, NotesValidator notesValidator, UnusedHolderB unusedHolderB, ScreenAnalytics screenAnalytics, PlaceBookingCoordinator placeBookingCoordinator, ViewModelFactory viewModelFactory, ActivityTracker activityTracker) {
        module.getClass();
        // The failure message names the parameter contextProvider, although it is called
        // activityTracker here.
        Intrinsics.checkNotNullParameter(activityTracker, "contextProvider");
        ComponentActivity activity = activityTracker.getActivity();
        // Null when no activity is current; the initializer receives that null unchanged.
        ViewModelStore viewModelStore = activity != null ? activity.getViewModelStore() : null;
        // The booking extras view model is looked up lazily from the current activity's store.
        Lazy extrasViewModel = kotlin.LazyKt.lazy(new NotesViewModelInitializer(viewModelStore, viewModelFactory));
        // getValue() resolves the lazy at once, so the extras view model is fetched or created
        // during this call; both callbacks wrap no-argument methods, hence arity 0.
        NotesSubmittedReference jobTracker = new NotesSubmittedReference(0, (BookingExtrasViewModel) extrasViewModel.getValue(), BookingExtrasViewModel.class, "onNotesSubmitted", "onNotesSubmitted()V", 0, 0);
        NotesDismissedReference jobTracker2 = new NotesDismissedReference(0, placeBookingCoordinator, BookingNavigator.class, "onNotesDismissed", "onNotesDismissed()V", 0, 0);
        // unusedHolderB is passed straight through to the view model.
        return new NotesViewModel(application, notesRepository, notesValidator, unusedHolderB, screenAnalytics, jobTracker, jobTracker2);
    }

    public static RatingPrompt provideNotesRepository(UseCaseModule module, RatingStorage ratingStorage) {
        return new RatingPrompt(ratingStorage);
    }

    public static UserSettingsApi provideNotesRepositoryImpl(RepositoryModule module, NetworkClient networkClient) {
        Intrinsics.checkNotNullParameter(networkClient, "networkClient");
        return new UserSettingsApi(networkClient);
    }
}
