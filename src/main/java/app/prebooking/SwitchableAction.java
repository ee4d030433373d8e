package app.prebooking;

import androidx.lifecycle.s0_2;

import app.offerscreen.FetchFleetsSecondCoroutine;
import app.offerscreen.OfferViewModel;
import app.dallelor.TipScreenKt;

import base.Unit;

import coroutines.Coroutines;
import coroutines.Dispatchers;

import ui.dialog.BaseDialogEvent;

import java.util.List;

import lambdas.Callback;

import runtime.MutableTextFieldState;

import scheduling.Scheduler;
import scheduling.SchedulerDispatcher;

import scope.CoroutineScope;

import app.ui.components.PaymentDetailModel;

public final class SwitchableAction implements Callback {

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
                ((PrebookingConfirmationViewModel) target).requestDismiss2();
                return Unit.INSTANCE;
            case 1:
                ((Callback) target).invoke();
                return Unit.INSTANCE;
            case 2:
                Callback<Unit> action = ((BaseDialogEvent) target).getAction();
                if (action != null) {
                    action.invoke();
                }
                return Unit.INSTANCE;
            case 3:
                List<PaymentDetailModel> fareItems = TipScreenKt.fareItems;
                ((MutableTextFieldState) target).setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            default:
                OfferViewModel offerViewModel = (OfferViewModel) target;
                CoroutineScope scope = s0_2.a(offerViewModel);
                Scheduler defaultScheduler = Dispatchers.DEFAULT_SCHEDULER;
                Coroutines.launch(scope, SchedulerDispatcher.INSTANCE, null, new FetchFleetsSecondCoroutine(offerViewModel, null), 2);
                return Unit.INSTANCE;
        }
    }
}
