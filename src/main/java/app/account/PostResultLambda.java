/*
 * Observer callback that does not read the Boolean it receives. It reposts the view model's
 * canResend result to liveData, so the resend-enabled flag follows whichever watched state
 * changed.
 */
package app.account;

import androidx.lifecycle.MutableLiveData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PostResultLambda implements Function1 {

    public final MutableLiveData liveData;
    public final PairingCodeValidationViewModel viewModel;

    public PostResultLambda(MutableLiveData liveData, PairingCodeValidationViewModel viewModel) {
        this.liveData = liveData;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object p1) {
        Boolean code = (Boolean) p1;
        Boolean resendEnabled = this.viewModel.canResend();
        this.liveData.postValue(resendEnabled);
        return Unit.INSTANCE;
    }
}
