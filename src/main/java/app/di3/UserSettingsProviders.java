/*
 * Three static factory methods, each returning a new object per call: an UnusedHolderB, an
 * AuthRepository, and a DistanceFormatter built from a fare formatter and the user settings
 * repository.
 */
package app.di3;

import app.auth.AuthRepository;
import app.core.CoreModule;
import app.di5.ServiceModule;
import app.fare.format.FareFormatter;
import app.callbacks.UnusedHolderB;
import app.modules.ApplicationModule;
import app.unitformat.DistanceFormatter;
import app.usersettings.UserSettingsRepository;

import kotlin.jvm.internal.Intrinsics;

public abstract class UserSettingsProviders implements dagger.internal.Factory {
    public static UnusedHolderB provideSettingsCache(ServiceModule module) {
        // getClass() throws NullPointerException on a null module; the module is otherwise unused,
        // and the same holds in the next method.
        module.getClass();
        return new UnusedHolderB(1);
    }

    public static AuthRepository provideSettingsService(ApplicationModule module) {
        module.getClass();
        return new AuthRepository();
    }

    public static DistanceFormatter provideSettingsRepository(CoreModule module, FareFormatter fareFormatter, UserSettingsRepository userSettingsRepository) {
        Intrinsics.checkNotNullParameter(userSettingsRepository, "userSettingsRepository");
        return new DistanceFormatter(fareFormatter, userSettingsRepository);
    }
}
