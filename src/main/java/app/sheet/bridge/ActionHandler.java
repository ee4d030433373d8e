/*
 * Turns one stored target object into a one-argument callback whose behaviour is chosen by kind.
 * invoke forwards to j, which casts both the input and the target to the types its branch expects.
 * A handler built with a kind and target that do not match therefore fails with ClassCastException
 * on its first call, not at construction. Branches 0, 2 and 3 forward the input to a view model or
 * event holder and return Unit, branch 1 builds a submit button model from a list of reasons, and
 * every other kind returns the input string unchanged.
 */
package app.sheet.bridge;

import app.callbacks.ProcessStateAction;
import app.cancellationreason.CancellationReasonListViewModel;
import app.coupons.OfferCouponListViewModel;
import app.dispatch.PaymentItem;
import app.dropdown.ValueHolder;
import app.selection.PaymentSelection;
import app.tracking.ElnoViaViewModel;
import app.ui.model.SelectableButtonModel;
import app.ui.util.ViewExtensionsKt;
import ui.model.PrimaryButtonModel;
import kotlin.jvm.functions.Function1;

import java.util.List;

public final class ActionHandler implements Function1 {
    /**
     * This is the target of every branch, and its real type depends on kind.
     */
    public final Object $paymentStatusCallback;
    public final int kind;

    public ActionHandler(Object paymentStatusCallback, int kind) {
        this.kind = kind;
        this.$paymentStatusCallback = paymentStatusCallback;
    }

    @Override
    public final Object invoke(Object input) {
        return j(input);
    }

    public final Object j(Object input) {
        Object target = this.$paymentStatusCallback;
        switch (this.kind) {
            case 0: {
                PaymentItem item = (PaymentItem) input;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "it");
                // The item's method is wrapped in a Selected with its other two fields null, and
                // the same selection object goes first to the view model and then to its
                // selectionSink.
                PaymentSelection.Selected selection = new PaymentSelection.Selected(item.method, null, null);
                ElnoViaViewModel viewModel = (ElnoViaViewModel) target;
                viewModel.select(selection);
                viewModel.selectionSink.select(selection);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                List reasons = (List) input;
                kotlin.jvm.internal.Intrinsics.checkNotNull(reasons);
                Object selected = null;
                // The loop stops at the first reason flagged selected; an empty list, or one where
                // none is selected, leaves selected null.
                for (Object reason : reasons) {
                    if (((SelectableButtonModel) reason).isSelected) {
                        selected = reason;
                        break;
                    }
                }

                boolean hasSelection = selected != null;
                CancellationReasonListViewModel viewModel = (CancellationReasonListViewModel) target;
                // The button is enabled only when some reason is selected, its title comes from a
                // string resource looked up through the view model, and its click action is a
                // reference to the view model's onCancellationReasonSubmitted.
                return new PrimaryButtonModel(ViewExtensionsKt.getStringFromOwner(viewModel, 2131951962), null, false, hasSelection,
                        new ProcessStateAction(0, viewModel, CancellationReasonListViewModel.class, "onCancellationReasonSubmitted",
                        "onCancellationReasonSubmitted()V", 0, 1), 22);
            }
            case 2: {
                Throwable error = (Throwable) input;
                ((OfferCouponListViewModel) target).onLoadError();
                return kotlin.Unit.INSTANCE;
            }
            case 3: {
                cg.e_2 option = (cg.e_2) input;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(option, "it");
                wf.b_2 events = ((com.stripe.android.selmenix.h_2) target).l;
                wf.b_2.b_3[] eventValues = wf.b_2.b_3.$VALUES;
                events.d(option);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                String text = (String) input;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text, "it");
                ((ValueHolder) target).value.getClass();
                return text;
            }
        }
    }
}
