package app.sheet.bridge;

import app.dispatch.PaymentItem;

public final class SelectionSyncAction implements ki.a_2 {
    public final X.y0_2 $sheetContentMessage;
    public final ActionDispatcher $uiState;
    public final PaymentItem $message;

    public SelectionSyncAction(X.y0_2 sheetContentMessage, ActionDispatcher uiState, PaymentItem message) {
        this.$sheetContentMessage = sheetContentMessage;
        this.$uiState = uiState;
        this.$message = message;
    }

    @Override
    public final Object c() {
        boolean isSelected = ((SelectionState) this.$sheetContentMessage.getValue()).isSelected;
        ActionDispatcher dispatcher = this.$uiState;
        PaymentItem item = this.$message;
        if (isSelected) {
            dispatcher.dispatch(new FragmentComponentBound.Deselect(item));
            return Uh.F_2.a;
        }

        dispatcher.dispatch(new FragmentComponentBound.Select(item));
        return Uh.F_2.a;
    }
}
