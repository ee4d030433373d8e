/*
 * One Function0 class serves several callbacks, chosen by the kind fixed at construction. Kind 0
 * returns the value held by a StateHolder, kind 1 updates the IxneVik screen state and then starts
 * a tip payment, and kind 2 sends an offer analytics event. Any other kind runs the source as a
 * Function0. The source must be of the type its kind casts to, or invoke fails with a
 * ClassCastException.
 */
package app.factory;

import kotlinx.coroutines.Dispatchers;

import androidx.lifecycle.ViewModelKt;

import app.events.OfferPassengerEvent;
import app.offerscreen.OfferViewModel;
import app.dallelor.IxneVikScreenState;
import app.dallelor.IxneVikViewModel;
import app.dallelor.IxneVikViewModel$processTipPayment$1;
import app.dialog2.BaseAndroidViewModelKt;

import com.belronex.passengerapp.presentation.screens.ixneVik.IxneVikFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class DispatchingFunction0 implements Function0
{
    public final int kind;
    public final Object source;
    
    public DispatchingFunction0(final Object source, final int kind) {
        this.kind = kind;
        this.source = source;
    }
    
    @Override
    public final Object invoke() {
        final Object source = this.source;
        switch (this.kind) {
            // Runs the wrapped function, drops its result and returns Unit.
            default: {
                ((Function0)source).invoke();
                return Unit.INSTANCE;
            }
            case 2: {
                final OfferViewModel offerViewModel = (OfferViewModel)source;
                BaseAndroidViewModelKt.trackAnalyticsEventAsync(offerViewModel, offerViewModel.resourceProvider, OfferPassengerEvent.INSTANCE);
                return Unit.INSTANCE;
            }
            case 1: {
                final IxneVikViewModel viewModel = ((IxneVikFragment)source).getViewModel();
                // Retries until the screen state update is applied atomically.
                while (true) {
                    // compareAndSet fails if another writer changed the state after getValue. The
                    // loop then rereads and builds the copy from the newer value, so no concurrent
                    // update is overwritten.
                    final MutableStateFlow<IxneVikScreenState> screenState = viewModel.screenState;
                    final IxneVikScreenState ixneVikScreenState = screenState.getValue();
                    if (screenState.compareAndSet(ixneVikScreenState, IxneVikScreenState.copy$default(ixneVikScreenState, false, null, null, null, null, null, null, null, null, null, false, false, null, null, null, true, null, 98303)) != true) {
                        continue;
                    }
                    break;
                }
                final kotlinx.coroutines.CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(viewModel);
                final kotlinx.coroutines.CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                // The state change is finished before this launch. The job runs on the IO
                // dispatcher inside viewModelScope, so clearing the view model cancels it.
                kotlinx.coroutines.BuildersKt.launch(viewModelScope, Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new IxneVikViewModel$processTipPayment$1(viewModel, null));
                return Unit.INSTANCE;
            }
            case 0: {
                return ((StateHolder)source).value;
            }
        }
    }
}
