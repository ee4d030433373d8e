/*
 * Two Function1 handlers share this type, picked by kind: kind 0 stores a chosen Location2 in one
 * MutableState and sets a second MutableState to true, and any other kind applies a country result
 * to a CountryTextInputLayout. In the country branch $default holds the error text shown when no
 * country is given.
 */
package app.ui.screens;

import androidx.compose.runtime.MutableState;

import com.stripe.android.view.CountryTextInputLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import pf.CountryCode;
import pf.CountryResult;

import v7.Location2;

public final class CountryErrorUpdater implements Function1 {
    public final Object $default;
    public final int kind;
    public final Object target;

    @Override // Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                Location2 location2 = (Location2) obj;
                ((MutableState) this.target).setValue(location2);
                ((MutableState) this.$default).setValue(Boolean.TRUE);
                Unit unit = Unit.INSTANCE;
                return unit;
            default:
                CountryResult country = (CountryResult) obj;
                // A null result yields a null code, which is still applied to the layout.
                CountryCode code = country != null ? country.countryCode : null;
                CountryTextInputLayout layout = (CountryTextInputLayout) this.target;
                layout.setSelectedCountryCode$payments_core_release(code);
                // Null clears the selection and shows $default as the error; a non-null result
                // removes any error, e.g. a result carrying code X selects X and disables the
                // error.
                if (country != null) {
                    layout.setError(null);
                    layout.setErrorEnabled(false);
                } else {
                    layout.setError((String) this.$default);
                    layout.setErrorEnabled(true);
                }
                return Unit.INSTANCE;
        }
    }

    public CountryErrorUpdater(int kind, Object obj, Object obj2) {
        this.kind = kind;
        this.target = obj;
        this.$default = obj2;
    }
}
