/*
 * Four parameterless actions selected by kind: kind 0 calls a Function1 target with null, kind 1
 * returns the factory held by a FactoryHolder, kind 2 moves the IxneVik screen state to the
 * tip-selection step, and any other kind sets a MutableState to false.
 */
package app.ui.screens;

import androidx.compose.runtime.MutableState;

import app.factory.FactoryHolder;
import app.dallelor.IxneVikScreenState;
import app.dallelor.IxneVikViewModel;
import app.dallelor.TipState;

import com.belronex.passengerapp.presentation.screens.ixneVik.IxneVikFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class IxneVikAction implements Function0 {
    public final int kind;
    public final Object target;

    @Override // Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((Function1) this.target).invoke(null);
                return Unit.INSTANCE;
            case 1:
                // Returns the factory object itself instead of Unit.
                return ((FactoryHolder) this.target).factory;
            case 2:
                // The state flow is reached through the fragment's view model, so that view model
                // must be available when this runs.
                MutableStateFlow<IxneVikScreenState> mutableStateFlow = ((IxneVikViewModel) ((IxneVikFragment) this.target).getViewModel()).getScreenState();
                IxneVikScreenState value;
                // Retry until the screen state is switched to tip selection without a concurrent change
                do {
                    // The copy repeats every field of the value just read and replaces only the
                    // tip state with SELECT_TIP, e.g. a state at another tip step keeps its
                    // driver, amounts and flags.
                    value = mutableStateFlow.getValue();
                } while (!mutableStateFlow.compareAndSet(value, ((IxneVikScreenState) value).copy(value.isLoading(), value.getDriverName(), value.getDriverImageUrl(), value.getPaymentDetailList(), value.getTipsList(), value.getCardIcon(), value.getCardName(), value.getBankStatementText(), value.getCurrentTipAmount(), value.getTipType(), value.isTipAllowed(), value.isSendTipButtonEnabled(), value.getDispatchId(), value.getDate(), TipState.SELECT_TIP, value.isLoadingCapturingTip(), value.getHowFeesWorkExplanation())));
                return Unit.INSTANCE;
            default:
                ((MutableState) this.target).setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }

    public IxneVikAction(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }
}
