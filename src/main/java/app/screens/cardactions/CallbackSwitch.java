/*
 * Adapts several zero-argument actions to Function0. The constructor stores a target object and an
 * integer kind, and invoke switches on kind to cast the target and run the matching action. Kinds
 * 0 to 3 run side effects and return Unit. Any other kind reads a value from a payment launcher
 * confirmation activity and returns it.
 */
package app.screens.cardactions;

import com.stripe.android.payments.paymentlauncher.PaymentLauncherConfirmationActivity;
import com.stripe.android.payments.paymentlauncher.PaymentLauncherContract;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import particle.background.BackgroundConfig;
import particle.background.BackgroundState;

import ui.dialog.BaseDialogEvent;
import ui.model.ListItemActionModel;

public final class CallbackSwitch implements Function0 {

    /**
     * Selects the branch in invoke. Values outside 0 to 3, including negatives, fall to the
     * default branch, so the target must have the type that branch casts to or invoke throws
     * ClassCastException.
     */
    public final int kind;

    public final Object target;

    public CallbackSwitch(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((Function0) ((ListItemActionModel) this.target).onClick).invoke();
                return Unit.INSTANCE;
            case 1:
                BackgroundState backgroundState = (BackgroundState) this.target;
                // Under Kotlin's copy$default convention, mask 29 (binary 11101) marks parameters
                // one, three, four and five as defaulted. Those keep the current config's values,
                // and only the second is replaced, here with null.
                BackgroundConfig updatedConfig = BackgroundConfig.copy$default(backgroundState.getConfig(), null, null, 0.0f, 0L, 0.0f, 29);
                backgroundState.flow.setValue(updatedConfig);
                return Unit.INSTANCE;
            case 2:
                Function0<Unit> callback = ((BaseDialogEvent) this.target).getCallback();
                // A dialog event without a callback does nothing but still returns Unit.
                if (callback != null) {
                    callback.invoke();
                }
                return Unit.INSTANCE;
            case 3:
                ((Function0) this.target).invoke();
                return Unit.INSTANCE;
            default:
                int i = PaymentLauncherConfirmationActivity.g;
                PaymentLauncherContract.a_2 value = (PaymentLauncherContract.a_2) ((PaymentLauncherConfirmationActivity) this.target).d.getValue();
                // A null value is never returned; the caller gets IllegalArgumentException
                // instead.
                if (value != null) {
                    return value;
                }
                throw new IllegalArgumentException("Required value was null.");
        }
    }
}
