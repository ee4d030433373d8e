/*
 * One Function0 type serves three actions, chosen by the int passed at construction, and the
 * captured object's type must match that choice or the cast in invoke fails. Case 0 calls a
 * captured Boolean callback with false, case 1 returns the fragment's credit card actions view
 * model factory, and any other value sets the screen's tip state to CONFIRM_TIP.
 */
package app.ui.components;

import app.payments.creditcard.CreditCardActionsViewModel;
import app.di.ViewModelFactory;
import com.belronex.passengerapp.presentation.screens.delieryorder.payment.DeliveryPaymentMethodListBottomSheetFragment;
import com.belronex.passengerapp.presentation.screens.ixneVik.IxneVikFragment;
import app.dallelor.IxneVikScreenState;
import app.dallelor.IxneVikViewModel;
import app.dallelor.TipState;
import kotlin.jvm.functions.Function1;

public final class SwitchableActionThunk implements kotlin.jvm.functions.Function0 {
    public final int switching_field;
    public final Object $onDismiss;

    public SwitchableActionThunk(Object obj, int i) {
        this.switching_field = i;
        this.$onDismiss = obj;
    }

    @Override
    public final Object invoke() {
        switch(this.switching_field) {
            case 0:
                ((Function1) this.$onDismiss).invoke(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            case 1:
                ViewModelFactory<CreditCardActionsViewModel> viewModelFactory = ((DeliveryPaymentMethodListBottomSheetFragment) this.$onDismiss).creditCardActionsViewModelFactory;
                if (viewModelFactory != null) {
                    return viewModelFactory;
                }
                // A null factory means the property was never set; this throws
                // UninitializedPropertyAccessException naming it, so the throw that follows is
                // never reached.
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("creditCardActionsViewModelFactory");
                throw null;
            default:
                kotlinx.coroutines.flow.MutableStateFlow flow = ((IxneVikViewModel) ((IxneVikFragment) this.$onDismiss).getViewModel()).getScreenState();
                Object value;
                // Retry until the tip state is switched to CONFIRM_TIP without a concurrent overwrite
                do {
                    // Each attempt copies the latest state, so fields changed by another writer
                    // between the read and the set are kept rather than overwritten.
                    value = flow.getValue();
                } while (!flow.compareAndSet(value, app.dallelor.IxneVikScreenStates.copy((IxneVikScreenState) value, false, null, null, null, null, null, null, null, null, null, false, false, null, null, TipState.CONFIRM_TIP, false, null, 114687)));
                return kotlin.Unit.INSTANCE;
        }
    }
}
