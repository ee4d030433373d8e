/*
 * A Function0 whose id picks one of five actions on an untyped receiver. Id 0 clears the pairing
 * subtitle and runs the fare formatter, and id 1 passes a fixed event to a stored Function1. Id 2
 * runs a dialog's negative action if present, id 3 clears a text input, and any other id invokes a
 * stored Function0.
 */
package pairing.finalization;

import kotlin.Unit;

import ui.dialog.BaseDialogEvent;

import form.TextInputViewModel;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

public final class ViewModelCallbackLambda implements Function0 {
    public final int id;
    public final Object receiver;

    public ViewModelCallbackLambda(Object receiver, int id) {
        this.id = id;
        this.receiver = receiver;
    }

    @Override
    public final Object invoke() {
        int id = this.id;
        Object obj = this.receiver;
        switch (id) {
            case 0:
                PairingFinalizationViewModel pairingFinalizationViewModel = (PairingFinalizationViewModel)obj;
                // postValue delivers on the main thread later, so observers may see the cleared
                // subtitle only after fareFormatter has run.
                pairingFinalizationViewModel.subtitleState.postValue(null);
                pairingFinalizationViewModel.fareFormatter.invoke();
                return Unit.INSTANCE;
            case 1:
                Ig.f_2.c_2 event = Ig.f_2.c_2.d;
                ((Function1)obj).invoke(event);
                return Unit.INSTANCE;
            case 2:
                Function0<Unit> negativeAction = ((BaseDialogEvent)obj).getNegativeAction();
                if (negativeAction != null) {
                    negativeAction.invoke();
                }
                return Unit.INSTANCE;
            case 3:
                ((TextInputViewModel)obj).updateText("");
                return Unit.INSTANCE;
            default:
                ((Function0)obj).invoke();
                return Unit.INSTANCE;
        }
    }
}
