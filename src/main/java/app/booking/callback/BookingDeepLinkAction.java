/*
 * A zero-argument callback with two behaviours chosen by kind. Kind 0 logs a RateTripAlertTapped
 * analytics event for the pickup view model and passes the booking's id to its deliveryHandler.
 * Any other kind opens a locale-specific web page in a VIEW intent, started from the Context given
 * as argument.
 */
package app.booking.callback;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.analytics.RateTripAlertTapped;
import booking.BookingDetails;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import intl.AppLocale;
import intl.LocaleProvider;
import strings.StringConcat;
import app.dialog2.TrackAnalyticsEventKt;

import java.util.Arrays;
import java.util.Locale;

public final class BookingDeepLinkAction implements Function0 {
    public final int kind;
    public final java.lang.Object target;
    public final java.lang.Object argument;

    public BookingDeepLinkAction(int kind, java.lang.Object target, java.lang.Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final java.lang.Object invoke() {
        final java.lang.Object argument = this.argument;
        final java.lang.Object target = this.target;
        switch (kind) {
            case 0:
                final PickupViewModel viewModel = (PickupViewModel) target;
                TrackAnalyticsEventKt.trackAnalyticsEvent(viewModel, viewModel.analyticsLogger, RateTripAlertTapped.INSTANCE);
                String url = ((BookingDetails) argument).getBookingId();
                viewModel.deliveryHandler.deliver(url);
                return Unit.INSTANCE;
            default:
                // Only the first entry of the current locale list is used.
                AppLocale localeInfo = LocaleProvider.shared.current().first();
                String languageCode = localeInfo.locale.getLanguage();
                Locale locale = Locale.ROOT;
                // Locale.ROOT keeps case conversion independent of the device locale. For example,
                // language "fr" and country "ca" give the page name fr_CA.
                String lowerLanguage = languageCode.toLowerCase(locale);
                String upperCountry = localeInfo.locale.getCountry().toUpperCase(locale);
                // The language_COUNTRY name is formatted into a fixed page template. Arrays.copyOf
                // only supplies the one-element varargs array.
                Uri uri = Uri.parse(
                        String.format("https://static.afterpay.com/modal/%s.html", Arrays.copyOf(new Object[]{StringConcat.concat(lowerLanguage, "_",
                                upperCountry)}, 1)));
                Intent intent = new Intent("android.intent.action.VIEW", uri);
                // argument must be a Context in this branch. startActivity throws
                // ActivityNotFoundException if no app handles the VIEW intent.
                final Context viewContext = (Context) argument;
                viewContext.startActivity(intent);
                return Unit.INSTANCE;
        }
    }
}
