package app.ui.components;

public final class EmptyUnitAction implements ki.a_2 {
    @Override
    public final Object c() {
        return Uh.F_2.a;
    }
}
