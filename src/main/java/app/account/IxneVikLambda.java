/*
 * Holds six one-argument callbacks selected by kind, and each branch casts target to the type it
 * needs. Kind 0 submits a pairing code and starts its validation. Kind 1 applies a custom tip
 * amount, and kind 2 refreshes an OfferViewModel. Kind 3 builds a keyed input pair, kind 4 sets an
 * edit view model's loading state, and other kinds wrap an event for a Function1 target.
 */
package app.account;

import app.analytics.AnalyticsEvents;
import app.dialog2.BaseAndroidViewModelKt;
import app.base.ViewModelCommand;
import app.booking.prebooking.EditPrebookingViewModel;
import app.events.ConsumableEvent;
import app.handlers.ResultHandler;
import app.offerscreen.OfferViewModel;
import app.dallelor.Tip;
import app.dallelor.IxneVikViewModel;

import com.belronex.passengerapp.presentation.screens.ixneVik.IxneVikFragment;

import java.util.ArrayList;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

public final class IxneVikLambda implements Function1 {

    public final int kind;
    public final Object target;

    public IxneVikLambda(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (kind) {
            case 0: {
                String code = (String) p1;
                Intrinsics.checkNotNullParameter(code, "code");
                PairingCodeValidationViewModel viewModel = (PairingCodeValidationViewModel) target;
                viewModel.codeInput.postValue(code);
                // Submission order: post the code, log the analytics event, clear any earlier
                // error, mark the view model busy, then emit a close command before validation
                // starts.
                BaseAndroidViewModelKt.trackAnalyticsEventAsync(viewModel, viewModel.eventLogger, AnalyticsEvents.PAIRING_CODE);
                viewModel.errorMessage.postValue(null);
                // isBusy becomes TRUE before the launch, so observers such as the verify-enabled
                // check see busy for the whole request.
                viewModel.isBusy.postValue(Boolean.TRUE);
                viewModel.closeEvents.postValue(new ConsumableEvent<>(ViewModelCommand.DEFAULT));
                CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(viewModel);
                CoroutineDispatcher defaultScheduler = Dispatchers.getDefault();
                // Validation runs on the IO dispatcher. invokeOnCompletion runs ResultHandler when
                // the job ends, whether it succeeded, failed or was cancelled.
                BuildersKt.launch$default(viewModelScope, Dispatchers.getIO(), null, new ValidatePairingInfoContinuation(viewModel, null), 2, null).invokeOnCompletion(new ResultHandler(viewModel, 1));
                return Unit.INSTANCE;
            }
            case 1: {
                String customAmount = (String) p1;
                Intrinsics.checkNotNullParameter(customAmount, "customTipAmount");
                IxneVikViewModel viewModel = ((IxneVikFragment) target).getViewModel();
                viewModel.getClass();
                // Input that cannot be parsed leaves the tip at 0.0; for example "abc" gives 0.0,
                // while "2.50" gives 2.5.
                double returnValue = 0.0;
                try {
                    returnValue = Double.parseDouble(customAmount);
                } catch (Exception e) {

                }

                viewModel.currentTip = returnValue;
                Iterable<Tip> tipOptions = (Iterable<Tip>) viewModel.tipOptions;
                // tipOptions is rebuilt from copies made with Tip.copy(option, false).
                // collectionSizeOrDefault takes the collection's size, or 10 when the size is
                // unknown.
                ArrayList<Tip> newList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(tipOptions, 10));

                for (Tip option : tipOptions) {
                    newList.add(Tip.copy(option, false));
                }

                viewModel.tipOptions = newList;
                // updateScreen runs only after currentTip and the rebuilt options are in place.
                viewModel.updateScreen(false);
                viewModel.updateTipAmount(viewModel.currentTip);
                return Unit.INSTANCE;
            }
            case 2: {
                // The index is not read; any value triggers the same status refresh.
                Integer index = (Integer) p1;
                ((OfferViewModel) target).updateStatus();
                return Unit.INSTANCE;
            }

            case 3: {
                String str = (String) p1;
                Intrinsics.checkNotNullParameter(str, "it");
                wh.g0_2 element = (wh.g0_2) target;
                wh.b0_2 identifier = element.a;
                // The flag is true only when the text length equals element.b.a. With element.b.a
                // of 6, "123456" gives true and "12345" gives false.
                Bh.a_2 updatedInput = new Bh.a_2(str, str.length() == element.b.a);
                return Dj.a_2.e(new Pair<>(identifier, updatedInput));
            }

            case 4: {
                boolean booleanValue = (Boolean) p1;
                EditPrebookingViewModel viewModel = (EditPrebookingViewModel) target;
                // The flag is stored first so that updateState rebuilds the state with the new
                // loading value.
                viewModel.isLoading = booleanValue;
                viewModel.updateState();
                return Unit.INSTANCE;
            }

            default: {
                Gg.c_2 event = (Gg.c_2) p1;
                com.stripe.android.selmenix.d_2.k action = new com.stripe.android.selmenix.d_2.k(event);
                ((Function1) target).invoke(action);
                return Unit.INSTANCE;
            }
        }
    }
}
