package app.ui.screens2;

public final class FalseStateProvider implements ki.a_2 {
    @Override
    public final Object c() {
        return X.u1_2.e(Boolean.FALSE, X.H1_2.a);
    }
}
