package app.payments;

import coroutines.Coroutines;

import lang.Unit;

import functions.Callback;

import dispatch.IoScheduler;
import compat.BundleCompat;
import challenge.ChallengeArgs;
import scope.ViewModelScope;

import ui.dialog.BaseSheetEvent;

import app.about.AboutViewModel;
import app.about.OnPrivacyPolicyClickJob;

import android.os.Bundle;

import androidx.lifecycle.s0_2;

import com.stripe.android.googlepaylauncher.GooglePayPaymentMethodLauncherActivity;
import com.stripe.android.googlepaylauncher.GooglePayPaymentMethodLauncherContractV2;
import com.stripe.android.payments.core.authentication.threeds2.Stripe3ds2TransactionActivity;
import com.stripe.android.stripe3ds2.views.ChallengeActivity;

public final class ActivityAction implements Callback {
    public final int kind;
    public final Object target;

    public ActivityAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        Object target = this.target;
        switch (kind) {
            case 0:
                GooglePayPaymentMethodLauncherContractV2.a_2 args = ((GooglePayPaymentMethodLauncherActivity) target).f;
                com.stripe.android.googlepaylauncher.m_2.a_2 aVar = new com.stripe.android.googlepaylauncher.m_2.a_2(args);
                return aVar;
            case 1:
                Callback<Unit> callback = ((BaseSheetEvent) target).getPositiveAction();
                if (callback != null) {
                    callback.invoke();
                }
                return Unit.INSTANCE;
            case 2:
                Bundle extras = ((ChallengeActivity) target).getIntent().getExtras();
                if (extras == null) {
                    extras = Bundle.EMPTY;
                }
                Object challengeArgs = BundleCompat.getParcelable(extras, "extra_args", ChallengeArgs.class);
                if (challengeArgs == null) {
                    throw new IllegalArgumentException("Required value was null.");
                }
                return (ChallengeArgs) challengeArgs;
            case 3:
                AboutViewModel vm = (AboutViewModel) target;
                ViewModelScope scope = s0_2.a(vm);
                // 2: start with the default start mode
                Coroutines.launch(scope, IoScheduler.INSTANCE, null, new OnPrivacyPolicyClickJob(vm, null), 2);
                return Unit.INSTANCE;
            default:
                return ((Stripe3ds2TransactionActivity) target).f;
        }
    }
}
