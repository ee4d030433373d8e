/*
 * Holds five one-argument callbacks in one class, chosen by kind. target holds the single captured
 * object, and each branch casts it to the type it needs. Kind 0 posts an entered code to the view
 * model's codeInput, and kinds 1 and 2 fill semantics properties. Kind 3 refreshes an
 * OfferViewModel, and any other kind wraps a result and passes it to a Function1 target. A kind
 * paired with the wrong target fails with ClassCastException at the cast.
 */
package app.account;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import pairing.finalization.ActionChainLambda;
import app.offerscreen.OfferViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class EventDispatchLambda implements Function1 {

    public final int kind;
    public final Object target;

    public EventDispatchLambda(Object target, int kind) {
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
                // postValue hands the value over to the main thread, so observers see it after
                // this call returns, not during it.
                viewModel.codeInput.postValue(code);
                return Unit.INSTANCE;
            }
            case 1: {
                SemanticsPropertyReceiver semanticListPropertyReceiver = (SemanticsPropertyReceiver) p1;
                Intrinsics.checkNotNullParameter(semanticListPropertyReceiver, "$this$semantics");
                ActionChainLambda actionChain = new ActionChainLambda((Function0) target, 1);
                Q0.w_2.e(semanticListPropertyReceiver, actionChain);
                return Unit.INSTANCE;
            }
            case 2: {
                SemanticsPropertyReceiver semanticListPropertyReceiver = (SemanticsPropertyReceiver) p1;
                Intrinsics.checkNotNullParameter(semanticListPropertyReceiver, "$this$semantics");
                String label = Tg.a_2.m((String) target);
                Q0.w_2.f(semanticListPropertyReceiver, label);
                return Unit.INSTANCE;
            }

            case 3: {
                // The index is not read; every index triggers the same status refresh.
                Integer index = (Integer) p1;
                ((OfferViewModel) target).updateStatus();
                return Unit.INSTANCE;
            }

            default: {
                Yf.d_2 result = (Yf.d_2) p1;
                Intrinsics.checkNotNullParameter(result, "it");
                // The result is wrapped in an action object before it reaches the target callback,
                // so the callback never sees the raw result.
                com.stripe.android.selmenix.d_2.b_2 action = new com.stripe.android.selmenix.d_2.b_2(result);
                ((Function1) target).invoke(action);
                return Unit.INSTANCE;
            }
        }
    }
}
