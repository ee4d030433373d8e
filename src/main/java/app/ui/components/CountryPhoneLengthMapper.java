/*
 * Provides two Function1 behaviours over a shared source, chosen by mode. Mode 0 is a
 * DisposableEffect body: it calls trigger on a Disposable source and returns an
 * EmptyRememberObserver. Any other mode takes a list index and looks up that country in a
 * CountryPickerViewModel. It then returns how many '#' characters the country's phone mask holds,
 * or null when no format or no mask is found.
 */
package app.ui.components;

import java.util.Locale;
import java.util.Map;

import kotlin.jvm.functions.Function1;

import app.dropdown.CountryPhoneFormats;
import app.dropdown.CountryPickerViewModel;
import kotlin.jvm.internal.Intrinsics;
import countries.CountryItem;
import focus.Disposable;
import registry.Registry;
import androidx.compose.runtime.DisposableEffectScope;

public final class CountryPhoneLengthMapper implements Function1 {
    public final int mode;
    public final Object source;

    public CountryPhoneLengthMapper(Object source, int mode) {
        this.mode = mode;
        this.source = source;
    }

    @Override // Function1
    public final Object invoke(Object arg) {
        Object source = this.source;
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter((DisposableEffectScope) arg, "$this$DisposableEffect");
                ((Disposable) source).trigger();
                return new EmptyRememberObserver();
            default:
                int intValue = (Integer) arg;
                Registry registry = CountryPhoneFormats.registry;
                // An index outside the country list makes get throw. The country code must be
                // non-null, or checkNotNullParameter throws.
                String countryCode = ((CountryItem) ((CountryPickerViewModel) source).state.countries.get(intValue)).country.code;
                Intrinsics.checkNotNullParameter(countryCode, "countryCode");
                Object formats = CountryPhoneFormats.formatsByCountry;
                // Locale.ROOT keeps uppercasing independent of the device locale, so lower-case
                // codes still match the map keys; for example "de" becomes "DE".
                String upperCase = countryCode.toUpperCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
                CountryPhoneFormats.PhoneFormat phoneFormat = (CountryPhoneFormats.PhoneFormat) ((Map) formats).get(upperCase);
                if (phoneFormat != null) {
                    String mask = phoneFormat.mask;
                    if (mask != null) {
                        // Number of digit placeholders in the phone mask
                        int count = 0;
                        for (int i = 0; i < mask.length(); i++) {
                            if (mask.charAt(i) == '#') {
                                count++;
                            }
                        }
                        return count;
                    }
                }
                return null;
        }
    }
}
