/*
 * Packs five unrelated zero-argument actions into one Function0. The kind code fixed at
 * construction picks the action, and the shared target is cast to the type that action expects. A
 * kind paired with a target of another class fails in invoke with a ClassCastException. Some kinds
 * return a value read from the target; others run a callback or start a coroutine and return Unit.
 */
package app.payments;

import kotlinx.coroutines.BuildersKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.scheduling.DefaultIoScheduler;
import compat.BundleCompat;
import challenge.ChallengeArgs;
import kotlinx.coroutines.CoroutineScope;

import ui.dialog.BaseSheetEvent;

import app.about.AboutViewModel;
import app.about.OnPrivacyPolicyClickJob;

import android.os.Bundle;

import androidx.lifecycle.ViewModelKt;

import com.stripe.android.googlepaylauncher.GooglePayPaymentMethodLauncherActivity;
import com.stripe.android.googlepaylauncher.GooglePayPaymentMethodLauncherContractV2;
import com.stripe.android.payments.core.authentication.threeds2.Stripe3ds2TransactionActivity;
import com.stripe.android.stripe3ds2.views.ChallengeActivity;

public final class ActivityAction implements Function0 {
    public final int kind;
    public final Object target;

    public ActivityAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        Object target = this.target;
        // Kinds 0 to 3 are matched exactly, and every other value, negatives included, falls to
        // the default branch.
        switch (kind) {
            case 0:
                GooglePayPaymentMethodLauncherContractV2.a_2 args = ((GooglePayPaymentMethodLauncherActivity) target).f;
                com.stripe.android.googlepaylauncher.m_2.a_2 aVar = new com.stripe.android.googlepaylauncher.m_2.a_2(args);
                return aVar;
            case 1:
                Function0<Unit> callback = ((BaseSheetEvent) target).getPositiveAction();
                // The positive action is optional, so an event without one makes this a no-op that
                // still returns Unit.
                if (callback != null) {
                    callback.invoke();
                }
                return Unit.INSTANCE;
            case 2:
                Bundle extras = ((ChallengeActivity) target).getIntent().getExtras();
                // When the intent carries no extras, the empty bundle is used so the lookup below
                // reports the missing argument.
                if (extras == null) {
                    extras = Bundle.EMPTY;
                }
                Object challengeArgs = BundleCompat.getParcelable(extras, "extra_args", ChallengeArgs.class);
                // A missing extra_args entry is an error, never a null result.
                if (challengeArgs == null) {
                    throw new IllegalArgumentException("Required value was null.");
                }
                return (ChallengeArgs) challengeArgs;
            case 3:
                AboutViewModel vm = (AboutViewModel) target;
                // The job runs in the view model's scope on the IO dispatcher, so invoke returns
                // at once and clearing the view model cancels the job.
                CoroutineScope scope = ViewModelKt.getViewModelScope(vm);
                // 2: start with the default start mode
                BuildersKt.launch$default(scope, DefaultIoScheduler.INSTANCE, null, new OnPrivacyPolicyClickJob(vm, null), 2, null);
                return Unit.INSTANCE;
            default:
                return ((Stripe3ds2TransactionActivity) target).f;
        }
    }
}
