/*
 * On each call, reads the current LpmState from the captured MutableState and sends an
 * LpmAction.Confirm with its selection to the view model.
 */
package app.ui.screens2;

public final class ViewModelClickAction implements kotlin.jvm.functions.Function0 {
    public final LpmViewModel viewModel;
    public final androidx.compose.runtime.MutableState state;

    public ViewModelClickAction(LpmViewModel viewModel, androidx.compose.runtime.MutableState state) {
        this.viewModel = viewModel;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // The state is read at click time, not at construction, so the latest selection is
        // confirmed; the cast fails if the state holds anything other than an LpmState.
        LpmAction.Confirm action = new LpmAction.Confirm(((LpmState) this.state.getValue()).selection);
        this.viewModel.onAction(action);
        return kotlin.Unit.INSTANCE;
    }
}
