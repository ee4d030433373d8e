/*
 * Static factory methods for settings and driver objects and for the communication language view
 * model. Two methods take the activity tracker. provideSettingsService passes on only its
 * Application, while provideDriverService hands over the tracker itself together with the driver
 * location repository. provideUserProfileModel wraps the coordinator's goBackToUserProfile as a
 * no-argument callback for the CommunicationLanguageViewModel. The remaining methods each
 * construct one object.
 */
package app.di3;

import android.app.Application;

import app.callbacks.UnusedHolderA;
import app.communicationlanguage.CommunicationLanguageViewModel;
import app.di5.DataModule;
import app.di5.RepositoryModule;
import app.driver.DriverService;
import app.driverlocation.DriverLocationRepository;
import app.drivermodule.DriverModule;
import app.format.ShortDateFormatter;
import app.lambdas.BackToProfileReference;
import app.languageprefs.LanguagePreferenceUseCase;
import app.lifecycle.tracking.ActivityTracker;
import app.locale.SupportedLocales;
import app.modules.ApplicationModule;
import app.navigation2.ProfileCoordinator;
import app.navigation2.ProfileNavigator;
import app.notifications.NotificationSettingsUseCase;
import app.permissions.NotificationPermissionHandler;
import app.preferences.PreferencesStore;
import app.settingsrepo.SettingsRepository;
import app.prefs.KeyValueStore;

import analytics.TrackAnalyticsEventUseCase;

import kotlin.jvm.internal.Intrinsics;

public abstract class ServiceProviders implements dagger.internal.Factory {
    public static ShortDateFormatter provideSettingsService(ApplicationModule module, ActivityTracker contextProvider) {
        Intrinsics.checkNotNullParameter(contextProvider, "contextProvider");
        return new ShortDateFormatter(contextProvider.getApplication());
    }

    public static NotificationSettingsUseCase provideSettingsCache(DataModule module, NotificationPermissionHandler notificationPermissionHandler) {
        // The module is ignored; the use case receives only the notification permission handler.
        return new NotificationSettingsUseCase(notificationPermissionHandler);
    }

    public static SettingsRepository provideSettingsRepository(RepositoryModule module, KeyValueStore draftPockets) {
        // KeyValueStore here is a different type from the KeyValueStorage used by the card and
        // preferences stores.
        return new SettingsRepository(draftPockets);
    }

    public static DriverService provideDriverService(DriverModule module, ActivityTracker contextProvider, DriverLocationRepository locationRepository) {
        // Only the tracker is null-checked; locationRepository passes through unchecked.
        Intrinsics.checkNotNullParameter(contextProvider, "contextProvider");
        return new DriverService(contextProvider, locationRepository);
    }

    public static CommunicationLanguageViewModel provideUserProfileModel(UnusedHolderA module, Application application, TrackAnalyticsEventUseCase applicationScope, SupportedLocales supportedLocales, LanguagePreferenceUseCase languagePreferenceUseCase, PreferencesStore preferencesStore, ProfileCoordinator profileCoordinator) {
        // Calling getClass() throws NullPointerException on a null module before the callback is
        // built.
        module.getClass();
        // Arity 0 matches the no-argument goBackToUserProfile signature.
        BackToProfileReference jobTracker = new BackToProfileReference(0, profileCoordinator, ProfileNavigator.class, "goBackToUserProfile", "goBackToUserProfile()V", 0, 2);
        return new CommunicationLanguageViewModel(application, applicationScope, supportedLocales, languagePreferenceUseCase, preferencesStore, jobTracker);
    }
}
