/*
 * Observer callback that recomputes whether verification is allowed whenever a watched Boolean
 * changes. The incoming value is not read. The result is true only when the view model's isBusy
 * and isResending both hold exactly FALSE, and it is posted to liveData.
 */
package app.account;

import androidx.lifecycle.MutableLiveData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FlagsNotSetLambda implements Function1 {

    public final MutableLiveData liveData;
    public final PairingCodeValidationViewModel viewModel;

    public FlagsNotSetLambda(MutableLiveData liveData, PairingCodeValidationViewModel viewModel) {
        this.liveData = liveData;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object p1) {
        Boolean code = (Boolean) p1;
        PairingCodeValidationViewModel viewModel = this.viewModel;
        // A null in either LiveData makes the result false, because areEqual with FALSE fails on
        // null.
        boolean verifyEnabled = Intrinsics.areEqual(viewModel.isBusy.getValue(), Boolean.FALSE) && Intrinsics.areEqual(viewModel.isResending.getValue(), Boolean.FALSE);
        this.liveData.postValue(verifyEnabled);
        return Unit.INSTANCE;
    }
}
