/*
 * A Function0 whose id selects one of six actions on an untyped receiver. The actions forward a
 * tap to the payment method cell, run a dialog's positive action, clear the email field, start
 * account deletion, or dismiss the current offer. Any other id returns the result of g() on the
 * receiver.
 */
package pairing.finalization;

import kotlinx.coroutines.Dispatchers;

import kotlin.Unit;

import androidx.lifecycle.ViewModelKt;

import com.stripe.android.payments.paymentlauncher.PaymentLauncherContract;

import common.Resource;

import ui.dialog.BaseDialogEvent;
import dialog.DeleteAccountDialogEvent;

import useremail.EmailViewModel;
import email.ViewModelActionReference;

import kotlin.jvm.functions.Function0;

import offer.DismissCurrentBookingCoroutine;
import app.offerscreen.OfferViewModel;

import app.booking.paymentmethodlist.PaymentMethodItemModel;

import app.userprofile.DeleteAccountCoroutine;
import app.userprofile.UserProfileViewModel;

import app.ui.model.CellModel;

public final class ViewModelActionLambda implements Function0 {
    public final int id;
    public final Object receiver;

    public ViewModelActionLambda(Object receiver, int id) {
        this.id = id;
        this.receiver = receiver;
    }

    @Override
    public final Object invoke() {
        int id = this.id;
        Object obj = this.receiver;
        switch (id) {
            case 0:
                PaymentMethodItemModel paymentMethodItemModel = ((PairingFinalizationViewModel)obj).paymentUiState;
                // Each link from paymentUiState to the cell's onClick may be null, and a null
                // anywhere means nothing happens.
                if (paymentMethodItemModel != null) {
                    CellModel cellModel = paymentMethodItemModel.cellModel;
                    if (cellModel != null) {
                        Function0<Unit> onClick = cellModel.onClick;
                        if (onClick != null) {
                            onClick.invoke();
                        }
                    }
                }
                return Unit.INSTANCE;
            case 1:
                Function0<Unit> positiveAction = ((BaseDialogEvent)obj).getPositiveAction();
                if (positiveAction != null) {
                    positiveAction.invoke();
                }
                return Unit.INSTANCE;
            case 2:
                ((EmailViewModel)obj).updateEmail("");
                return Unit.INSTANCE;
            case 3:
                UserProfileViewModel userProfileViewModel = (UserProfileViewModel)obj;
                userProfileViewModel.getClass();
                kotlinx.coroutines.CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
                // The deletion coroutine runs on the IO dispatcher in viewModelScope while a
                // DeleteAccountDialogEvent is posted at once. The event carries a function
                // reference that calls deleteAccount on this same view model.
                kotlinx.coroutines.BuildersKt.launch$default(ViewModelKt.getViewModelScope(userProfileViewModel), Dispatchers.getIO(), null, new DeleteAccountCoroutine(userProfileViewModel, null), 2, null);
                userProfileViewModel.messagesLive.postValue(new Resource<>(new DeleteAccountDialogEvent(new ViewModelActionReference(0, userProfileViewModel, UserProfileViewModel.class, "deleteAccount", "deleteAccount()V", 0, 1))));
                return Unit.INSTANCE;
            case 4:
                OfferViewModel offerViewModel = (OfferViewModel)obj;
                offerViewModel.forceRefresh = false;
                // With no dispatcher given, the dismissal coroutine runs on viewModelScope's own
                // main-thread dispatcher. launch does not wait for it, so the error reset, loading
                // flag and requestDismiss follow before it finishes.
                kotlinx.coroutines.BuildersKt.launch$default(ViewModelKt.getViewModelScope(offerViewModel), null, null, new DismissCurrentBookingCoroutine(offerViewModel, null), 3, null);
                offerViewModel.validationErrorEvent.postValue(null);
                offerViewModel.setLoading(false);
                offerViewModel.requestDismiss();
                return Unit.INSTANCE;
            default:
                // The only branch that returns the receiver's result instead of Unit.
                return ((PaymentLauncherContract.a_2)obj).g();
        }
    }
}
