/*
 * A kind-indexed Function0. Kind 0 calls a deferred state source's supplier, kind 1 invokes a
 * primary-button action, kind 2 shows the default notice dialog through DialogHolder, and any
 * other kind returns a fragment's view-model factory. The last case matches ActionRunnable kind 3,
 * but for the user payment-method list fragment.
 */
package app.dispatch;

import kotlin.jvm.internal.Intrinsics;

import com.belronex.passengerapp.presentation.screens.booking.paymentmethodlist.UserPaymentMethodListFragment;
import com.stripe.android.paymentsheet.ui.PrimaryButton;

import app.di.ViewModelFactory;

import dialogs.DialogHolder;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import noticedialogs.NoticeDialog;

import notices.NoticeViewModel;

import userpayments.UserPaymentMethodListViewModel;

public final class ViewModelProviderLambda implements Function0 {

    public final int kind;
    public final Object owner;

    public ViewModelProviderLambda(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // The supplier's result is returned unchanged with no caching here, so each
                // invocation calls the supplier again.
                return ((StateSource.Deferred) owner).supplier.invoke();
            case 1:
                int i = PrimaryButton.r;
                ((PrimaryButtonAction) owner).invoke();
                return Unit.INSTANCE;
            case 2:
                NoticeViewModel viewModel = (NoticeViewModel) owner;
                DialogHolder.show(viewModel, viewModel.dialogEvents, NoticeDialog.DEFAULT);
                return Unit.INSTANCE;
            default:
                ViewModelFactory<UserPaymentMethodListViewModel> viewModelFactory = ((UserPaymentMethodListFragment) owner).creditCardActionsViewModelFactory;
                // An unset factory throws UninitializedPropertyAccessException naming the field,
                // so callers never receive null.
                if (viewModelFactory == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("creditCardActionsViewModelFactory");
                    throw null;
                }
                return viewModelFactory;
        }
    }
}
