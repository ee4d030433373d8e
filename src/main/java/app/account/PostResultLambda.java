package app.account;

import androidx.lifecycle.P_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PostResultLambda implements Function1 {

    public final P_2 liveData;
    public final PairingCodeValidationViewModel viewModel;

    public PostResultLambda(P_2 liveData, PairingCodeValidationViewModel viewModel) {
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
