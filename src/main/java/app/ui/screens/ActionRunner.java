/*
 * Packs several parameterless callbacks into one Function0 type: the constructor stores a kind
 * selector and a target object, and invoke switches on kind, casts the target and runs that
 * branch's action. Kinds 0, 1, 3 and the default return Unit, while kind 2 returns a newly built
 * object wrapping an ActivityResultHandler for a CollectBankAccountActivity target. Kinds 1 and 3
 * launch coroutines on the IO dispatcher inside the target view model's scope, so that work ends
 * when the view model's scope is cancelled.
 */
package app.ui.screens;

import Hh.ActivityResultHandler;

import Og.CompletionHandler;

import app.dialog2.BaseAndroidViewModelKt;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.ViewModelKt;

import app.account.PairingCodeValidationViewModel;
import app.account.ResendPairingCodeContinuation;
import app.offerscreen.OfferViewModel;
import app.offerscreen.OnPriceChangeDialogConfirmedLambda;

import com.stripe.android.payments.bankaccount.ui.CollectBankAccountActivity;

import i6.AnalyticsEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class ActionRunner implements Function0 {
    /**
     * Selects the branch of invoke; any value other than 0 to 3 falls to the default branch, which
     * expects a MutableState target.
     */
    public final int kind;
    /**
     * Must match the type cast in the chosen branch, or invoke throws ClassCastException.
     */
    public final Object target;

    @Override // Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((Function0) this.target).invoke();
                Unit unit = Unit.INSTANCE;
                return unit;
            case 1:
                PairingCodeValidationViewModel pairingCodeValidationViewModel = (PairingCodeValidationViewModel) this.target;
                // Logs the resend event, clears the previous error and timeout flag, then marks
                // the model busy before the request starts; postValue can be called from any
                // thread but delivers the values asynchronously.
                BaseAndroidViewModelKt.trackAnalyticsEventAsync(pairingCodeValidationViewModel, pairingCodeValidationViewModel.eventLogger, AnalyticsEvent.PairCodeResend.INSTANCE);
                pairingCodeValidationViewModel.errorMessage.postValue(null);
                pairingCodeValidationViewModel.timeoutFlag.postValue(Boolean.FALSE);
                pairingCodeValidationViewModel.isBusy.postValue(Boolean.TRUE);
                // The completion handler runs whether the job finishes, fails or is cancelled, and
                // is built with kind 1.
                BuildersKt.launch(ViewModelKt.getViewModelScope(pairingCodeValidationViewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new ResendPairingCodeContinuation(pairingCodeValidationViewModel, null)).invokeOnCompletion(new CompletionHandler(pairingCodeValidationViewModel, 1));
                Unit unit2 = Unit.INSTANCE;
                return unit2;
            case 2:
                return new com.stripe.android.payments.bankaccount.ui.b_2.a_2(new ActivityResultHandler((CollectBankAccountActivity) this.target, 3));
            case 3:
                OfferViewModel offerViewModel = (OfferViewModel) this.target;
                // Loading is cleared before the booking coroutine is launched.
                offerViewModel.isLoadingLiveData.postValue(Boolean.FALSE);
                // Keeps a handle to the launched job; each call replaces any earlier reference.
                offerViewModel.pendingBookingJob = BuildersKt.launch(ViewModelKt.getViewModelScope(offerViewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new OnPriceChangeDialogConfirmedLambda(offerViewModel, null));
                Unit unit3 = Unit.INSTANCE;
                return unit3;
            default:
                // Any kind above 3 sets the MutableState target to true.
                Boolean bool = Boolean.TRUE;
                ((MutableState) this.target).setValue(bool);
                return Unit.INSTANCE;
        }
    }

    public ActionRunner(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }
}
