/*
 * Bundles five zero-argument callbacks behind one Function0, with kind selecting the branch and
 * target cast to the type that branch needs. The branches dismiss the prebooking view model, run a
 * wrapped function, run a dialog's optional neutral action, set a MutableState to true, or start a
 * fleet fetch in the offer view model's scope.
 */
package app.prebooking;

import androidx.lifecycle.ViewModelKt;

import app.offerscreen.FetchFleetsSecondCoroutine;
import app.offerscreen.OfferViewModel;
import app.dallelor.TipScreenKt;

import kotlin.Unit;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import ui.dialog.BaseDialogEvent;

import java.util.List;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineStart;

import kotlinx.coroutines.CoroutineScope;

import app.ui.components.PaymentDetailModel;

public final class SwitchableAction implements Function0 {

    /**
     * Values 0 to 3 select the explicit cases; any other value falls through to the fleet-fetch
     * branch.
     */
    public final int kind;
    public final Object target;

    public SwitchableAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        Object target = this.target;
        switch (this.kind) {
            case 0:
                ((PrebookingConfirmationViewModel) target).requestDismiss();
                return Unit.INSTANCE;
            case 1:
                ((Function0) target).invoke();
                return Unit.INSTANCE;
            case 2:
                Function0<Unit> action = ((BaseDialogEvent) target).getNeutralAction();
                // The neutral action is optional; when it is null, the callback only returns Unit.
                if (action != null) {
                    action.invoke();
                }
                return Unit.INSTANCE;
            case 3:
                List<PaymentDetailModel> fareItems = TipScreenKt.fareItems;
                ((MutableState) target).setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            default:
                OfferViewModel offerViewModel = (OfferViewModel) target;
                CoroutineScope scope = ViewModelKt.getViewModelScope(offerViewModel);
                CoroutineDispatcher defaultScheduler = Dispatchers.getDefault();
                // The coroutine runs on the IO dispatcher inside the view model scope, so it is
                // cancelled when the view model is cleared. invoke returns without waiting for it.
                BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new FetchFleetsSecondCoroutine(offerViewModel, null));
                return Unit.INSTANCE;
        }
    }
}
