package app.sheet.bridge;

import app.dispatch.PaymentItem;

public final class SelectionSyncAction implements kotlin.jvm.functions.Function0 {
    public final androidx.compose.runtime.MutableState $sheetContentMessage;
    public final ActionDispatcher $uiState;
    public final PaymentItem $message;

    public SelectionSyncAction(androidx.compose.runtime.MutableState sheetContentMessage, ActionDispatcher uiState, PaymentItem message) {
        this.$sheetContentMessage = sheetContentMessage;
        this.$uiState = uiState;
        this.$message = message;
    }

    @Override
    public final Object invoke() {
        // The state is read when the action runs, not when it is built, so each tap decides from
        // the latest value.
        boolean isSelected = ((SelectionState) this.$sheetContentMessage.getValue()).isSelected;
        ActionDispatcher dispatcher = this.$uiState;
        PaymentItem item = this.$message;
        if (isSelected) {
            dispatcher.dispatch(new FragmentComponentBound.Deselect(item));
            return kotlin.Unit.INSTANCE;
        }

        dispatcher.dispatch(new FragmentComponentBound.Select(item));
        return kotlin.Unit.INSTANCE;
    }
}
