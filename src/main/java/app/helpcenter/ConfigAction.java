/*
 * Five no-argument actions share one Function0: kind picks the body and casts the stored target to
 * its type. Kinds 0 and 2 run callbacks, and any kind above 3 starts work on the custom tip menu;
 * these bodies return Unit. Kind 1 returns a field of the payment configuration, loading and
 * caching it on first use. Kind 3 returns a wrapper around a freshly inflated view.
 */
package app.helpcenter;

import android.app.Application;
import android.content.SharedPreferences;
import android.view.View;

import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.ViewModelKt;

import com.stripe.android.PaymentConfiguration;
import com.stripe.android.payments.core.authentication.threeds2.Stripe3ds2TransactionActivity;

import Bf.a_2;

import kotlinx.coroutines.BuildersKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import ui.dialog.BaseDialogEvent;

import settip.SelectCurrencyAction;

import settip.SetCustomTipMenuViewModel;

// Shared no-argument action; kind selects which body runs against the target.
public final class ConfigAction implements Function0 {

    public final int kind;
    public final Object target;

    public ConfigAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // Stays null unless kind 1 has to load the configuration from preferences.
        PaymentConfiguration configuration = null;
        Object value = this.target;
        switch (kind) {
            case 0:
                ((Function0) value).invoke();
                return Unit.INSTANCE;
            case 1:
                // Uses the cached configuration, else loads it from the stored preferences.
                Application application = (Application) value;
                PaymentConfiguration instance = PaymentConfiguration.f;
                if (instance == null) {
                    SharedPreferences prefs = new PaymentConfiguration.b_2(application).a;
                    // The account id may be null, but a missing publishable key leaves
                    // configuration null and leads to the exception below.
                    String publishableKey = prefs.getString("key_publishable_key", null);
                    if (publishableKey != null) {
                        configuration = new PaymentConfiguration(publishableKey, prefs.getString("key_account_id", null));
                    }
                    if (configuration == null) {
                        throw new IllegalStateException("PaymentConfiguration was not initialized. Call PaymentConfiguration.init().");
                    }
                    // Storing the instance in the static field lets later calls skip the
                    // preferences read.
                    PaymentConfiguration.f = configuration;
                    instance = configuration;
                }
                return instance.e;
            case 2:
                Function0<Unit> callback = ((BaseDialogEvent) value).getCallback();
                // A dialog event without a callback does nothing.
                if (callback != null) {
                    callback.invoke();
                }
                return Unit.INSTANCE;
            case 3:
                int code = Stripe3ds2TransactionActivity.g;
                // Inflates without attaching to a parent. A null root throws NullPointerException,
                // and a root that is not a FragmentContainerView fails the cast.
                View view = ((Stripe3ds2TransactionActivity) value).getLayoutInflater().inflate(2131493009, null, false);
                if (view == null) {
                    throw new NullPointerException("rootView");
                }
                FragmentContainerView containerView = (FragmentContainerView) view;
                return new a_2(containerView);
            default:
                SetCustomTipMenuViewModel viewModel = (SetCustomTipMenuViewModel) value;
                // Starts SelectCurrencyAction in the view model's scope, so it is cancelled when
                // the view model is cleared. Mask 3 leaves both context and start at their
                // defaults.
                BuildersKt.launch$default(ViewModelKt.getViewModelScope(viewModel), null, null, new SelectCurrencyAction(viewModel, null), 3, null);
                return Unit.INSTANCE;
        }
    }

}
