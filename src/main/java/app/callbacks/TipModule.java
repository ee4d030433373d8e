/*
 * Provides the fare-fetch use case and the tip controller, both new per call. The controller gets
 * the fare and tip-value use cases, the percentage and currency tip update use cases, the
 * formatting helpers and the currency repository. It also gets a callback bound to the
 * coordinator's goToSetTip(), through which it triggers the set-tip navigation.
 */
package app.callbacks;

import android.app.Application;

import configuration.CurrencyRepository;
import app.navigation.ElnoViaCoordinator;
import app.di5.DataModule;
import app.di5.FareMappers;
import app.fare.fetch.FetchFareByBookingUseCase;
import fareservice.FareService;
import app.format.PriceFormatter;
import app.format.SentryExceptionMapper;
import inject.Factory;
import navigation.AddressNavigator;
import kotlin.jvm.internal.Intrinsics;
import tip.TipController;
import tipapi.TipApiClient;
import quatebex.FetchQuateBexUseCase;
import booking.tip.UpdateCurrencyTipUseCase;
import booking.tip.UpdatePercentageTipUseCase;
import domain.usecase.tip.ElnoViaTipValuesUseCase;

public final class TipModule implements Factory {
    public static FetchFareByBookingUseCase provideTipRepository(DataModule dataModule, TipApiClient tipApiClient, FareService fareService) {
        // FareMappers.DEFAULT is fixed here, so every fetch use case from this provider uses the
        // same mapper value.
        return new FetchFareByBookingUseCase(tipApiClient, fareService, FareMappers.DEFAULT);
    }

    public static TipController provideTipController(ScreenModule screenModule, Application application, FetchQuateBexUseCase fetchQuateBexUseCase, ElnoViaTipValuesUseCase elnoViaTipValuesUseCase, PriceFormatter priceFormatter, SentryExceptionMapper sentryExceptionMapper, UpdatePercentageTipUseCase updatePercentageTipUseCase, UpdateCurrencyTipUseCase updateCurrencyTipUseCase, ElnoViaCoordinator elnoViaCoordinator, CurrencyRepository configurationRepository) {
        // The null-check message uses configurationRepository, which matches this parameter's
        // name.
        Intrinsics.checkNotNullParameter(configurationRepository, "configurationRepository");
        // The set-tip callback takes no arguments, as its leading 0 and its ()V signature show. It
        // is passed just before the currency repository.
        return new TipController(application, fetchQuateBexUseCase, elnoViaTipValuesUseCase, priceFormatter, sentryExceptionMapper, updatePercentageTipUseCase, updateCurrencyTipUseCase, new BookingRefreshRunner(0, elnoViaCoordinator, AddressNavigator.class, "goToSetTip", "goToSetTip()V", 0, 1), configurationRepository);
    }
}
