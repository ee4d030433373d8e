package app.ui.screens2;

public final class ViewModelClickAction implements ki.a_2 {
    public final LpmViewModel viewModel;
    public final X.y0_2 state;

    public ViewModelClickAction(LpmViewModel viewModel, X.y0_2 state) {
        this.viewModel = viewModel;
        this.state = state;
    }

    @Override
    public final Object c() {
        LpmAction.Confirm action = new LpmAction.Confirm(((LpmState) this.state.getValue()).selection);
        this.viewModel.onAction(action);
        return Uh.F_2.a;
    }
}
