package app.payments;

import coroutines.Coroutines;

import webview.WebViewStatus;

import lang.Unit;

import functions.Callback;

import dispatch.IoScheduler;
import googlepay.GooglePayClients;
import challenge.ChallengeHandler;
import scope.ViewModelScope;

import ui.dialog.BaseSheetEvent;

import app.about.AboutViewModel;
import app.about.OnTermsClickJob;

import androidx.lifecycle.s0_2;

import com.stripe.android.googlepaylauncher.GooglePayPaymentMethodLauncherActivity;
import com.stripe.android.stripe3ds2.views.ChallengeActivity;

public final class UiAction implements Callback {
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
                ((Callback) target).invoke();
                return Unit.INSTANCE;
            case 3:
                Callback<Unit> callback = ((BaseSheetEvent) target).getNegativeAction();
                if (callback != null) {
                    callback.invoke();
                }
                return Unit.INSTANCE;
            case 4:
                return new ChallengeHandler((ChallengeActivity) target);
            default:
                AboutViewModel vm = (AboutViewModel) target;
                ViewModelScope scope = s0_2.a(vm);
                // 2: start with the default start mode
                Coroutines.launch(scope, IoScheduler.INSTANCE, null, new OnTermsClickJob(vm, null), 2);
                return Unit.INSTANCE;
        }
    }
}
