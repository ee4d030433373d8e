/*
 * Two callbacks chosen by kind. Kind 0 does not read its Boolean and posts the pairing view
 * model's recomputed submit-button state to target. Other kinds combine the incoming event with a
 * value from the state in source and send the resulting action to target.
 */
package app.account;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.MutableLiveData;

import app.ui.components.SubmitButtonState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ViewModelActionLambda implements Function1 {

    public final int kind;
    public final Object target;
    public final Object source;

    public ViewModelActionLambda(int kind, Object target, Object source) {
        this.kind = kind;
        this.target = target;
        this.source = source;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (kind) {
            case 0: {
                Boolean bool = (Boolean) p1;
                SubmitButtonState submitBtnState = ((PairingCodeValidationViewModel) source).computeSubmitButtonState();
                ((MutableLiveData) target).postValue(submitBtnState);
                return Unit.INSTANCE;
            }
            default: {
                Gg.c_2 event = (Gg.c_2) p1;
                // source is read at call time, so the action carries the state value current when
                // the event arrives.
                Tg.c_2.a_2 action = new Tg.c_2.a_2(event, ((Tg.b_2) ((MutableState) source).getValue()).a);
                ((Tg.F_2) target).b(action);
                return Unit.INSTANCE;
            }
        }
    }
}
