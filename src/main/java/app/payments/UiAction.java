/*
 * A Function0 over an untyped target that picks one of six actions by kind. It can create payment
 * clients or a challenge handler for an activity, mark a web view status complete, or run a
 * wrapped function. It can also fire a sheet's optional negative action or start the terms job for
 * the about screen.
 */
package app.payments;

import kotlinx.coroutines.BuildersKt;

import webview.WebViewStatus;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.scheduling.DefaultIoScheduler;
import googlepay.GooglePayClients;
import challenge.ChallengeHandler;
import kotlinx.coroutines.CoroutineScope;

import ui.dialog.BaseSheetEvent;

import app.about.AboutViewModel;
import app.about.OnTermsClickJob;

import androidx.lifecycle.ViewModelKt;

import com.stripe.android.googlepaylauncher.GooglePayPaymentMethodLauncherActivity;
import com.stripe.android.stripe3ds2.views.ChallengeActivity;

public final class UiAction implements Function0 {
    public final int kind;
    public final Object target;

    public UiAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        Object target = this.target;
        switch (kind) {
            case 0:
                return GooglePayClients.Factory.create((GooglePayPaymentMethodLauncherActivity) target);
            case 1:
                ((WebViewStatus) target).completed = true;
                return Unit.INSTANCE;
            case 2:
                ((Function0) target).invoke();
                return Unit.INSTANCE;
            case 3:
                Function0<Unit> callback = ((BaseSheetEvent) target).getNegativeAction();
                // A missing negative action is skipped silently.
                if (callback != null) {
                    callback.invoke();
                }
                return Unit.INSTANCE;
            case 4:
                return new ChallengeHandler((ChallengeActivity) target);
            default:
                AboutViewModel vm = (AboutViewModel) target;
                // Uses the same launch pattern as the privacy-policy action: view-model scope, IO
                // dispatcher, fire and forget.
                CoroutineScope scope = ViewModelKt.getViewModelScope(vm);
                // 2: start with the default start mode
                BuildersKt.launch$default(scope, DefaultIoScheduler.INSTANCE, null, new OnTermsClickJob(vm, null), 2, null);
                return Unit.INSTANCE;
        }
    }
}
