/*
 * A Function1 whose id selects one of three handlers on an untyped receiver. Id 0 shows an
 * ActionDialog for an unhandled dialog event on the pairing finalization fragment. Id 1 posts a
 * close event from the edit-favourite view model. Any other id passes a Boolean to the offer view
 * model's setConfirmEnabled.
 */
package pairing.finalization;

import kotlin.Unit;

import android.content.Context;

import app.dialog2.ViewEvent;

import com.belronex.passengerapp.presentation.screens.pairing.finalization.PairingFinalizationFragment;

import common.Resource;

import ui.dialog.BaseDialogEvent;

import app.favourite.edit.EditFavouriteViewModel;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function0;

import app.offerscreen.OfferViewModel;

import alert.dialog.ActionDialog;

public final class PairingResultHandler implements Function1 {
    public final int id;
    public final Object receiver;

    public PairingResultHandler(Object receiver, int id) {
        this.id = id;
        this.receiver = receiver;
    }

    @Override
    public final Object invoke(Object obj) {
        int id = this.id;
        Object obj2 = this.receiver;
        switch (id) {
            case 0:
                BaseDialogEvent baseDialogEvent = (BaseDialogEvent)((Resource)obj).getContentIfNotHandled();
                // getContentIfNotHandled returns the event only the first time, so a redelivered
                // Resource shows no second dialog.
                if (baseDialogEvent != null) {
                    Context context = ((PairingFinalizationFragment)obj2).getContext();
                    Function0 positiveAction = baseDialogEvent.getPositiveAction();
                    Function0 negativeAction = baseDialogEvent.getNegativeAction();
                    Function0<Unit> neutralAction = baseDialogEvent.getNeutralAction();
                    Function0<Unit> dismissAction = baseDialogEvent.getDismissAction();
                    // The dialog takes each title and message as both a string and a resource id,
                    // plus the button resources and the four actions; null fills the slots this
                    // event does not provide.
                    new ActionDialog(context, baseDialogEvent.getTitleString(), baseDialogEvent.getTitleRes(), baseDialogEvent.getMessageString(), baseDialogEvent.getMessageRes(), null, baseDialogEvent.getPositiveRes(), positiveAction, null, baseDialogEvent.getNegativeRes(), negativeAction, null, neutralAction, dismissAction).show();
                }
                return Unit.INSTANCE;
            case 1:
                ((EditFavouriteViewModel)obj2).closeEvents.postValue(new Resource<>(ViewEvent.CLOSE));
                return Unit.INSTANCE;
            default:
                ((OfferViewModel)obj2).setConfirmEnabled(((Boolean)obj).booleanValue());
                return Unit.INSTANCE;
        }
    }
}
