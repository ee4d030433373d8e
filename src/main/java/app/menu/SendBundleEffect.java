/*
 * Callback that navigates the data source of the network holder to the bundle destination with an
 * empty Bundle. If that navigation throws a ValidationException, the exception is logged under the
 * holder's tag with the message "Flow unavailable" and is not rethrown, so the callback still
 * returns Unit.
 */
package app.menu;

import android.os.Bundle;

import kotlin.Unit;

import app.insets.LogTagKt;

import kotlin.jvm.functions.Function0;

import app.logging.AppLogger;

import app.logging.LoggingState;

import navigation.Flow;

import onboarding.OnboardingDestinations;

import app.booking.source.DataSourceHolder;

import validation.ValidationException;

public final class SendBundleEffect implements Function0 {
    public final MenuViewModel this$0;

    public SendBundleEffect(MenuViewModel viewModel) {
        this.this$0 = viewModel;
    }

    @Override
    public final Object invoke() {
        DataSourceHolder dataSourceHolder = this.this$0.getAuthRepository().getNetwork();
        Flow destination = OnboardingDestinations.bundleDestination;
        try {
            // Keeps the catch clause legal for the checked exception.
            if (false) {
                throw (ValidationException) null;
            }
            // A new empty Bundle is created on every invoke, so no arguments carry over from one
            // call to the next.
            Bundle bundle = new Bundle();
            dataSourceHolder.getDataSource().navigate(destination, bundle);
        } catch (ValidationException exception) {
            LoggingState loggingState = AppLogger.loggingState;
            AppLogger.Logger2.errorOptional(LogTagKt.tagFor(dataSourceHolder), "Flow unavailable", exception, false, 8);
        }
        return Unit.INSTANCE;
    }
}
