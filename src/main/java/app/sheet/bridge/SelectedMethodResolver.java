package app.sheet.bridge;

import app.dispatch.PaymentItem;
import app.selection.PaymentSelection;

import java.util.List;

public final class SelectedMethodResolver implements kotlin.jvm.functions.Function4 {
    @Override
    public final Object invoke(Object methodsArg, Object selectionArg, Object firstFlagArg, Object secondFlagArg) {
        List methods = (List) methodsArg;
        PaymentSelection selection = (PaymentSelection) selectionArg;
        boolean firstFlag = (Boolean) firstFlagArg;
        boolean secondFlag = (Boolean) secondFlagArg;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(methods, "displayablePaymentMethods");
        PaymentItem selectedItem = null;
        // Only a selection of a listed method resolves to one of the displayed items.
        if (!firstFlag && selection != null && !(selection instanceof PaymentSelection.Loading)
                && !selection.equals(PaymentSelection.Dismissed.INSTANCE)
                && !selection.equals(PaymentSelection.Cancelled.INSTANCE)
                && !(selection instanceof PaymentSelection.Pending)) {
            if (!(selection instanceof PaymentSelection.Selected)) {
                // Any other selection type that reaches this point is rejected with an exception
                // rather than treated as no selection.
                throw new O0.g_2();
            }

            String selectedId = ((PaymentSelection.Selected) selection).method.id;
            Object match = null;
            for (Object candidate : methods) {
                if (kotlin.jvm.internal.Intrinsics.areEqual(((PaymentItem) candidate).method.id, selectedId)) {
                    match = candidate;
                    break;
                }
            }

            // For example, a selection with id b and items with ids a, b and c yields the second
            // item; with ids a and c only, it yields null.
            selectedItem = (PaymentItem) match;
        }

        return new SelectionState(methods, selectedItem, firstFlag, secondFlag);
    }
}
